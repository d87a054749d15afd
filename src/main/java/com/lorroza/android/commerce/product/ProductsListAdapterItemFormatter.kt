package com.lorroza.android.commerce.product

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.MoneyNewFormatter
import com.lorroza.android.money.Money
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
import com.lorroza.android.resolver.ColorResolver
import com.lorroza.android.resolver.StringResolver
import javax.inject.Inject

/**
 * Provides various details for products displayed in products list.
 */
class ProductsListAdapterItemFormatter @Inject constructor(
    private val moneyFormatter: MoneyNewFormatter,
    private val stringResolver: StringResolver,
    private val colorResolver: ColorResolver,
) {
    /**
     * @return Spannable object representing stock count for the
     * given product or `null` if the product doesn't support stock or isn't tracked.
     */
    fun stockFor(product: Product): Spannable? {
        // we're only interested in stock for products that support variants
        val productWithVariants = product as? ProductWithVariants
            ?: return null

        // we care only about tracked stock
        if (!productWithVariants.variants.all { it is SupportsStock && it.stock is ProductStock.Tracked }) {
            // all() is true for an empty variant list, so a product with no variants falls through
            // and shows a red zero count.
            return null
        }

        // if we made it here we can safely calculate tracked stock
        val stockCount = productWithVariants.variants.sumBy {
            // Smart casts don't carry over from the all() check above, so the casts are repeated
            // here; that check has already confirmed every variant matches.
            it as SupportsStock
            (it.stock as ProductStock.Tracked).count
        }

        // The count is passed twice: once to pick the plural form, once as the format argument.
        return stringResolver.getQuantityString(R.plurals.inventory_list_unit_count, stockCount, stockCount).let {
            SpannableStringBuilder(it).also { spannable ->
                // use red color when product is out of stock
                if (stockCount == 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(colorResolver.getColor(OUT_OF_STOCK_COLOR)), 0, it.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Digital and gift card products never report low stock. Unknown product types throw.
     */
    fun isLowStockFor(product: Product): Boolean {
        return when (product) {
            is PhysicalProduct -> product.isLowStockForMultiVariantProduct()
            is ServiceProduct -> product.isLowStockForMultiVariantProduct()
            is DigitalProduct, is GiftCardProduct -> false
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    private fun ProductWithVariants.isLowStockForMultiVariantProduct(): Boolean {
        fun mapVariantToStockCount(variant: ProductVariant): Int? =
            (variant as? SupportsStock)
                ?.stock
                ?.let { it as? ProductStock.Tracked }
                ?.count

        // Variants without tracked stock are skipped, so one tracked variant at or below the
        // boundary marks the whole product as low stock. If no variant is tracked, min() yields
        // null and the result is false.
        val smallestStockCount: Int? = variants.asSequence()
            .map(::mapVariantToStockCount)
            .filterNotNull()
            .min()

        // The boundary is inclusive: a smallest count of 5 is low stock, 6 is not, and 0 also
        // counts as low.
        val hasLowStock = smallestStockCount != null && smallestStockCount <= LOW_STOCK_BOUNDARY

        return hasLowStock
    }

    /**
     * @return `true` if the the given product is on sale. Dependent on variants if they support on sale status.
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

    /**
     * @return display worthy string describing the price of the product.
     * If product supports variants with differing prices, lowest price will be returned along with the '+' sign.
     */
    fun priceFor(product: Product): String {
        return when (product) {
            is PhysicalProduct -> product.priceForMultiVariantProduct()
            is ServiceProduct -> product.priceForMultiVariantProduct()
            is DigitalProduct -> priceForDigitalProduct(product)
            is GiftCardProduct -> priceForGiftCardProduct(product)
            else -> throw IllegalArgumentException("Unsupported product $product")
        }
    }

    private fun priceForGiftCardProduct(giftCardProduct: GiftCardProduct): String {
        // Gift cards use only the regular price and never report a sale. An empty variant list
        // throws here.
        val minimum = giftCardProduct.variants.minBy { it.price }.price
        val maximum = giftCardProduct.variants.maxBy { it.price }.price
        return if (minimum == maximum) {
            moneyFormatter.format(minimum, true)
        } else {
            moneyFormatter.format(minimum, true) + PLUS_LITERAL
        }
    }

    private fun priceForDigitalProduct(product: DigitalProduct): String {
        return if (product.isOnSale) {
            moneyFormatter.format(product.salePrice, true)
        } else {
            moneyFormatter.format(product.price, true)
        }
    }

    private fun ProductWithVariants.priceForMultiVariantProduct(): String {
        // Variants are compared by effective price, so a variant on sale can be the cheapest. For
        // example, variants at 10 and on sale at 8 (regular 12) give "8" formatted plus "+". An
        // empty variant list throws here.
        val minVariant = variants.minBy { it.variantPrice() }
        val maxVariant = variants.maxBy { it.variantPrice() }
        val minimum = minVariant.variantPrice()
        val maximum = maxVariant.variantPrice()
        return if (minimum == maximum) {
            moneyFormatter.format(minimum, true)
        } else {
            moneyFormatter.format(minimum, true) + PLUS_LITERAL
        }
    }

    private fun ProductVariant.variantPrice(): Money {
        // Every variant must implement both pricing interfaces, or this throws
        // IllegalArgumentException.
        require(this is SupportsRegularPricing) { "Given $this should ${SupportsRegularPricing::class.simpleName}" }
        require(this is SupportsSalePricing) { "Given $this should ${SupportsSalePricing::class.simpleName}" }
        // A variant that is on sale is expected to carry a sale price.
        return if (this.isOnSale) salePrice else price
    }

    companion object {
        private const val LOW_STOCK_BOUNDARY = 5
        private val OUT_OF_STOCK_COLOR = R.color.red
        private const val PLUS_LITERAL = "+"
    }
}
