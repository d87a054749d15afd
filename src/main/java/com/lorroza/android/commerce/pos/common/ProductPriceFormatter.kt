package com.lorroza.android.commerce.pos.common

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.SupportsRegularPricing
import com.lorroza.android.products.model.SupportsSalePricing
import com.lorroza.android.products.model.SupportsVariants

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Formats product prices and product variant prices to their string equivalent.
 */
class ProductPriceFormatter @Inject constructor(
    private val moneyNewFormatter: MoneyNewFormatter,
    private val stringResolver: StringResolver
) {

    /**
     * @return the string representation of the display price of a product. For a product with variants,
     * this method returns a single price, or the lowest price formatted with
     * [R.string.variant_sheet_price_multi] if the product has multiple variant prices.
     */
    fun getProductDisplayPrice(product: Product): String {
        if (product is SupportsVariants) {
            // Variants with no pricing interface are skipped rather than failing the whole
            // product.
            val variants = product.variants.filter {
                it is SupportsSalePricing || it is SupportsRegularPricing
            }

            // gather all the prices that the variants support
            val min = variants
                .map { getVariantPrice(it) }
                .minOrNull()

            val max = variants
                .map { getVariantPrice(it) }
                .maxOrNull()

            // Min and max are null when there are no variants or none has pricing.
            if (min == null || max == null) {
                throw IllegalArgumentException("Variant for products do not support pricing: $product")
            }
            val minFormatted = moneyNewFormatter.format(min, true)

            // For example, variants at 10.00 and 15.00 give the multi-price string built from
            // 10.00, while variants that all cost 10.00 give just 10.00.
            return if (min != max) {
                stringResolver.getString(R.string.variant_sheet_price_multi, minFormatted)
            } else {
                minFormatted
            }

        } else {
            // A sale price wins only while isOnSale is true; otherwise the regular price is used.
            if (product is SupportsSalePricing) {
                if (product.isOnSale) {
                    return moneyNewFormatter.format(product.salePrice, true)
                }
            }

            if (product is SupportsRegularPricing) {
                return moneyNewFormatter.format(product.price, true)
            } else {
                throw IllegalArgumentException("Product does not support pricing: $product")
            }
        }
    }

    /**
     * Gets the singular price display string for a product variant.
     * Returns regular or sale prices.
     */
    fun getVariantPriceDisplayString(productVariant: ProductVariant, quantity: Int = 1): String {
        val variantPrice = getVariantPrice(productVariant)

        val currency = variantPrice.currency
        // The unit price times quantity keeps the variant's currency; for example, 4.50 with
        // quantity 3 formats 13.50, and quantity 0 gives zero.
        val priceTotal = variantPrice.value.multiply(BigDecimal.valueOf(quantity.toLong()))
        return moneyNewFormatter.format(Money(currency, priceTotal), true)

    }

    /**
     * The sale price applies only while on sale; otherwise the regular price is used, and a
     * variant with neither throws.
     */
    private fun getVariantPrice(productVariant: ProductVariant): Money {
        if (productVariant is SupportsSalePricing) {
            if (productVariant.isOnSale) {
                return productVariant.salePrice
            }
        }

        if (productVariant is SupportsRegularPricing) {
            return productVariant.price
        } else {
            throw IllegalArgumentException(
                "Cannot get a price from variant that does not support pricing $productVariant"
            )
        }
    }


}
