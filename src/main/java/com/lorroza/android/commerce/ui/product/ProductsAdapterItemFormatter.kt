package com.lorroza.android.commerce.ui.product

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.commerce.common.resources.ColorResolver
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductStock.Tracked
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.SupportsRegularPricing
import com.lorroza.android.products.model.SupportsSalePricing
import com.lorroza.android.products.model.SupportsStock

import javax.inject.Inject

class ProductsAdapterItemFormatter @Inject constructor(
    private val moneyFormatter: MoneyNewFormatter,
    private val stringResolver: StringResolver,
    private val colorResolver: ColorResolver
) {

    companion object {
        /**
         * Appended to the lowest price to show that higher-priced variants exist.
         */
        private const val PLUS_LITERAL = "+"
    }

    /**
     * Total tracked stock of all variants, shown in red when it is zero.
     * Returns `null` if any variant's stock is not tracked.
     */
    fun stockFor(product: Product): Spannable? {
        // Yields null when the product has no variants list or any variant lacks tracked stock. An
        // empty variant list passes both checks and sums to 0, so it shows as zero units in red.
        return (product as? ProductWithVariants)?.variants
            ?.takeIf { it.all { it is SupportsStock } }
            ?.takeIf { it.all { (it as SupportsStock).stock is Tracked } }
            ?.map { (it as SupportsStock).stock as Tracked }
            ?.sumBy { it.count }
            ?.let { unitCount ->
                stringResolver
                    .getQuantityString(R.plurals.inventory_list_unit_count, unitCount, unitCount)
                    .let { SpannableStringBuilder(it) }
                    .apply {
                        // Only a total of exactly 0 is coloured. The span covers the whole
                        // resolved plural string, from 0 to its length.
                        if (unitCount == 0) {
                            colorResolver.getColor(R.color.lightest_red_300).let {
                                setSpan(ForegroundColorSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
            }
    }

    /**
     * A "low stock" product contains at least one variant with a currently
     * tracked stock count of 5 or less.
     *
     * @param product the product to query for stock
     * @return a [Boolean] indicating if the given product is low in stock
     */
    fun isLowStockFor(product: Product): Boolean {
        // Branches are tested in order, so a product matching several of these types takes the
        // first match.
        return when (product) {
            is GiftCardProduct -> false
            is DigitalProduct -> false
            is PhysicalProduct -> isLowStockForMultiVariantProduct(product as ProductWithVariants)
            is ServiceProduct -> isLowStockForMultiVariantProduct(product as ProductWithVariants)
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    /**
     * Multi-variant products are low in stock if at least one variant has a
     * tracked count and that count is at or below the low stock threshold.
     * Variants without a tracked count are ignored.
     */
    private fun isLowStockForMultiVariantProduct(product: ProductWithVariants): Boolean {
        // Taking the minimum tracked count and comparing it to 5 is the same as asking whether any
        // count is 5 or less. If no variant has a tracked count, the result is false.
        return product.variants
            .asSequence()
            .map { (it as? SupportsStock)?.stock as? Tracked }
            .map { it?.count }
            .filterNotNull()
            .minOrNull()
            ?.let { it <= 5 }
            ?: false
    }

    /**
     * Is the given [Product] on sale?
     *
     * A digital product is on sale if their [DigitalProduct.isOnSale] yields
     * `true`.
     *
     * A physical or service product is on sale if *at least one* of their variants
     * is on sale.
     *
     * @param product the product to query for its sale state
     * @throws IllegalArgumentException if the given product is not supported by
     * this implementation.
     */
    fun saleStateFor(product: Product): Boolean {
        return when (product) {
            is GiftCardProduct -> false
            is DigitalProduct -> product.isOnSale
            is PhysicalProduct -> product.variants.any {
                it.isOnSale
            }
            is ServiceProduct -> product.variants.any {
                it.isOnSale
            }
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    /**
     * Formats the given [Product] to a price [String].
     *
     * The formatted price shown depends on product and if that product is on sale or not.
     * For a [DigitalProduct] the formatting is based on if that product [isOnSale] or not.
     * For a [PhysicalProduct] the formatting is based on if *any* of that product's variants
     * [isOnSale] or not.
     *
     * So, if the given product is,
     * * not on sale: `$20`, or if the product has multiple variants with different prices:
     * `$10+`.
     * * generally on sale: `$15`, or if the product has multiple variants with different prices:
     * ``$10+`.
     *
     * @param product the product to display
     * @return formatted price tag as a string
     */
    fun priceFor(product: Product): String {
        return when (product) {
            is GiftCardProduct -> priceForGiftCardProduct(product)
            is DigitalProduct -> priceForDigitalProduct(product)
            is PhysicalProduct -> priceForMultiVariantProduct(product as ProductWithVariants)
            is ServiceProduct -> priceForMultiVariantProduct(product as ProductWithVariants)
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    private fun priceForGiftCardProduct(product: GiftCardProduct): String {
        val variants = product.variants
        // Gift card variants are ranked by regular price only, and sale state is ignored. Prices
        // 10 and 25 give the formatted 10 followed by "+".
        val lowestPrice = variants.minByOrNull { it.price }?.price
        val highestPrice = variants.maxByOrNull { it.price }?.price
        // An empty variant list throws IllegalArgumentException here.
        requireNotNull(lowestPrice) { "Unable to find lowest priced variant" }
        requireNotNull(highestPrice) { "Unable to find highest priced variant" }
        return if (lowestPrice == highestPrice) {
            moneyFormatter.format(lowestPrice, true)
        } else {
            moneyFormatter.format(lowestPrice, true) + PLUS_LITERAL
        }
    }

    private fun priceForDigitalProduct(product: DigitalProduct): String =
        when (product.isOnSale) {
            true -> moneyFormatter.format(product.salePrice, true)
            false -> moneyFormatter.format(product.price, true)
        }

    /**
     * Both pricing interfaces are required, because the effective price may come from either the
     * regular or the sale price.
     */
    private fun priceForVariant(variant: ProductVariant): Money {
        require(variant is SupportsRegularPricing) {
            "Given $variant should ${SupportsRegularPricing::class.getName()}"
        }
        require(variant is SupportsSalePricing) {
            "Given $variant should ${SupportsSalePricing::class.getName()}"
        }
        val onSale = variant.isOnSale
        return if (onSale) (variant as SupportsSalePricing).salePrice else variant.price
    }

    private fun priceForMultiVariantProduct(product: ProductWithVariants): String {
        val variants = product.variants
        // Variants are compared by their effective price, which is the sale price while on sale.
        // For example, a variant at 20 on sale for 12 and another at 15 give cheapest 12 and most
        // expensive 15, shown as the formatted 12 plus "+". A variant lacking either pricing
        // interface fails here with IllegalArgumentException.
        val cheapestVariant: ProductVariant? = variants.minByOrNull { priceForVariant(it) }
        val mostExpensiveVariant: ProductVariant? = variants.maxByOrNull { priceForVariant(it) }
        // An empty variant list leaves both null, so this throws IllegalArgumentException rather
        // than formatting nothing.
        requireNotNull(cheapestVariant) { "Unable to find lowest priced variant" }
        requireNotNull(mostExpensiveVariant) { "Unable to find highest priced variant" }
        val cheapestMoney = priceForVariant(cheapestVariant)
        val expensiveMoney = priceForVariant(mostExpensiveVariant)
        // A "+" is added only when effective prices differ. Identical prices show a single amount.
        return if (cheapestMoney == expensiveMoney) {
            moneyFormatter.format(cheapestMoney, true)
        } else {
            moneyFormatter.format(cheapestMoney, true) + PLUS_LITERAL
        }
    }
}
