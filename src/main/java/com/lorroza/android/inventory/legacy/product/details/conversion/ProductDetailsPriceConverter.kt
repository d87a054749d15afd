package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductPriceViewState
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ServiceProductVariant

import javax.inject.Inject

/**
 * Converts aspects of pricing to its view state model equivalent
 */
class ProductDetailsPriceConverter @Inject constructor() {

    /**
     * Gets the product price view state for a product
     */
    fun productPriceViewStateFrom(product: DigitalProduct): ProductPriceViewState {
        // The public overloads differ only in input type, so each one passes price, sale price and
        // sale flag through to the shared builder unchanged.
        return productPriceViewStateFrom(product.price, product.salePrice, product.isOnSale)
    }

    /**
     * Gets the product price view state for a physical product variant
     */
    fun productPriceViewStateFrom(variant: PhysicalProductVariant): ProductPriceViewState {
        return productPriceViewStateFrom(variant.price, variant.salePrice, variant.isOnSale)
    }

    /**
     * Gets the product price view state for a service product variant
     */
    fun productPriceViewStateFrom(variant: ServiceProductVariant): ProductPriceViewState {
        return productPriceViewStateFrom(variant.price, variant.salePrice, variant.isOnSale)
    }

    /**
     * isOnSale is passed through as given and never inferred from salePrice. A sale price can
     * therefore be present while the product is not on sale, and the reverse.
     */
    private fun productPriceViewStateFrom(price: Money, variantSalePrice: Money?,
            isOnSale: Boolean): ProductPriceViewState {
        // The subtotal starts at zero in the price's own currency, so both amounts share one
        // currency.
        return ProductPriceViewState(
                zeroMoney = Money.zero(price.currency),
                regularPrice = price,
                salePrice = variantSalePrice,
                isOnSale = isOnSale
        )
    }
}
