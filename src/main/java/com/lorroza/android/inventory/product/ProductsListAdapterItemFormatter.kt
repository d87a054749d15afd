/*
 * Works out the values a product list row shows: total tracked stock, a low-stock flag, an on-sale
 * flag and a formatted price. The methods that switch on product kind send physical and service
 * products through shared variant-based helpers, while digital and gift card products take their
 * own paths. Any other Product subtype makes those methods throw IllegalArgumentException. No
 * state is kept, so calls can come in any order.
 */
package com.lorroza.android.inventory.product

import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.SupportsRegularPricing
import com.lorroza.android.products.model.SupportsSalePricing
import com.lorroza.android.products.model.SupportsStock
import javax.inject.Inject

class ProductsListAdapterItemFormatter @Inject constructor(
    private val moneyFormatter: MoneyNewFormatter
) {

    // Total stock is only known when every variant tracks its stock
    fun stockFor(product: Product): Int? {
        // Products without variants get null, and so does a list with any untracked or non-stock
        // variant. An empty variant list passes both checks and sums to 0. Example: tracked counts
        // 3 and 4 give 7.
        return (product as? ProductWithVariants)?.variants?.takeIf {
            it.all { it is SupportsStock } && it.all { (it as SupportsStock).stock is ProductStock.Tracked }
        }?.fold(0) { quantity, variant -> quantity + ((variant as SupportsStock).stock as ProductStock.Tracked).count }
    }

    /**
     * Digital and gift card products are never flagged as low on stock.
     */
    fun isLowStockFor(product: Product): Boolean {
        return when (product) {
            is PhysicalProduct -> isLowStockForMultiVariantProduct(product)
            is ServiceProduct -> isLowStockForMultiVariantProduct(product)
            is DigitalProduct -> false
            is GiftCardProduct -> false
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    /**
     * Variants that are not stock-aware or not tracked are skipped, and the lowest remaining count
     * decides. Example: counts 8 and 2 give a minimum of 2, so the result is true. With no tracked
     * variant the result is false.
     */
    private fun isLowStockForMultiVariantProduct(product: ProductWithVariants): Boolean {
        return product.variants.asSequence()
            .map { (it as? SupportsStock)?.stock }
            .mapNotNull { it as? ProductStock.Tracked }
            .map { it.count }
            .minOrNull()?.let { it <= 5 } ?: false
    }

    /**
     * True when at least one variant is on sale. An empty variant list gives false, and gift cards
     * are never on sale.
     */
    fun saleStateFor(product: Product): Boolean {
        return when (product) {
            is PhysicalProduct -> product.variants.any { it.isOnSale }
            is ServiceProduct -> product.variants.any { it.isOnSale }
            is DigitalProduct -> product.isOnSale
            is GiftCardProduct -> false
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    fun priceFor(product: Product): String {
        return when (product) {
            is PhysicalProduct -> priceForMultiVariantProduct(product)
            is ServiceProduct -> priceForMultiVariantProduct(product)
            is DigitalProduct -> priceForDigitalProduct(product)
            is GiftCardProduct -> priceForGiftCardProduct(product)
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    /**
     * Gift card variants are compared on their plain price only, with no sale price involved.
     * Example: variants priced 10 and 25 give the formatted 10 followed by "+". No variants
     * throws.
     */
    private fun priceForGiftCardProduct(product: GiftCardProduct): String {
        val lowestPrice = product.variants.minByOrNull { it.price }?.price
            ?: throw IllegalArgumentException("Unable to find lowest priced variant")
        val highestPrice = product.variants.maxByOrNull { it.price }?.price
            ?: throw IllegalArgumentException("Unable to find highest priced variant")
        return if (lowestPrice == highestPrice) {
            moneyFormatter.format(lowestPrice, true)
        } else {
            "${moneyFormatter.format(lowestPrice, true)}$PLUS_LITERAL"
        }
    }

    /**
     * Shows the sale price instead of the regular price while the product is on sale.
     */
    private fun priceForDigitalProduct(product: DigitalProduct): String {
        return if (product.isOnSale) {
            moneyFormatter.format(product.salePrice, true)
        } else {
            moneyFormatter.format(product.price, true)
        }
    }

    private fun priceForMultiVariantProduct(product: ProductWithVariants): String {
        // Gives the sale price while the variant is on sale and the regular price otherwise. Each
        // require throws IllegalArgumentException unless the variant supports both kinds of
        // pricing.
        fun priceForVariant(variant: ProductVariant): Money {
            require(variant is SupportsRegularPricing) {
                "Given $variant should ${SupportsRegularPricing::class.simpleName}"
            }
            require(variant is SupportsSalePricing) {
                "Given $variant should ${SupportsSalePricing::class.simpleName}"
            }
            return if (variant.isOnSale) variant.salePrice else variant.price
        }
        // minByOrNull and maxByOrNull return the variant, not its price, so the effective price is
        // computed again below. An empty variant list throws.
        val lowestPrice = product.variants.minByOrNull { priceForVariant(it) }
            ?: throw IllegalArgumentException("Unable to find lowest priced variant")
        val highestPrice = product.variants.maxByOrNull { priceForVariant(it) }
            ?: throw IllegalArgumentException("Unable to find highest priced variant")
        val priceForLowestPricedVariant = priceForVariant(lowestPrice)
        val priceForHighestPricedVariant = priceForVariant(highestPrice)
        // Example: effective prices 12 and 20 give the formatted 12 followed by "+", while equal
        // prices show one price with no plus.
        return if (priceForLowestPricedVariant == priceForHighestPricedVariant) {
            moneyFormatter.format(priceForLowestPricedVariant, true)
        } else {
            "${moneyFormatter.format(priceForLowestPricedVariant, true)}$PLUS_LITERAL"
        }
    }

    companion object {
        private const val PLUS_LITERAL = "+"
    }
}
