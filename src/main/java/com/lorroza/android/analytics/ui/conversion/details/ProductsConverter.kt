/*
 * Turns a Products list into a ProductsViewModel. Each remote product becomes a row with a display
 * name, a price description, its first image and a selected flag. Rows are then kept by the name
 * filter cached in FilteredPurchaseFunnelCache and sorted by lower-cased name. The price
 * description is chosen by product type: gift cards, physical products and service products
 * summarise their variants, while single variants and digital products show one price, with the
 * sale price before a struck-through regular price when on sale. The cache is read on each convert
 * call, so filter and selection changes appear on the next conversion.
 */
package com.lorroza.android.analytics.ui.conversion.details

import android.text.SpannableStringBuilder
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.Products
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel.ProductViewModel
import com.lorroza.android.analytics.ui.util.StrikeThroughTextFormatter
import com.lorroza.android.products.model.DigitalRemoteProduct
import com.lorroza.android.products.model.GiftCardRemoteProduct
import com.lorroza.android.products.model.PhysicalRemoteProduct
import com.lorroza.android.products.model.ServiceRemoteProduct
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.squarespaceapi.inventory.model.Money
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This class operates on Products data and converts it to a ProductsViewModel
 * for the view to consume.
 */
@Singleton
class ProductsConverter @Inject constructor(
        private val purchaseFunnelCache: FilteredPurchaseFunnelCache,
        private val stringResolver: StringResolver,
        private val strikeThroughTextFormatter: StrikeThroughTextFormatter) : Converter<Products, ProductsViewModel> {

    /**
     * Every product is mapped before filtering, so a product of unknown type throws even when the
     * filter would drop it. Sorting lower-cases names under the default locale, so "apple" comes
     * before "Banana", although raw character codes would put "Banana" first.
     */
    override fun convert(data: Products, timestamp: String?): ProductsViewModel {
        val productFilter = purchaseFunnelCache.productFilter
        val sortedProducts = data.products
                .map { toProductViewModel(it) }
                .filterTo(ArrayList()) { shouldFilterProduct(productFilter, it) }
                .sortedBy { it.productName.toLowerCase(Locale.getDefault()) }

        return ProductsViewModel(sortedProducts)
    }

    /**
     * Returns true to keep the row. A null or empty filter keeps every row; otherwise the name
     * must contain the filter ignoring case, so the filter "MUG" keeps "Coffee mug".
     */
    private fun shouldFilterProduct(filter: String?, viewModel: ProductViewModel): Boolean {
        if (!filter.isNullOrEmpty()) {
            return viewModel.productName.toLowerCase(Locale.getDefault())
                    .contains(filter.toLowerCase(Locale.getDefault()))
        }
        return true
    }

    private fun toProductViewModel(remoteProduct: RemoteProduct): ProductViewModel {
        val remoteProductId = remoteProduct.id
        // A null or empty name falls back to the localized unnamed_product string, and filtering
        // and sorting then use that fallback text.
        val productName =
                if (remoteProduct.name.isNullOrEmpty())
                    stringResolver.getString(R.string.unnamed_product)
                else
                    remoteProduct.name
        val description = buildDescriptionForProduct(remoteProduct)
        // Only the first image's URL is used; a null or empty image list gives a null image.
        val productImage = if (hasImages(remoteProduct)) remoteProduct.images[0].url else null
        // The row is marked selected when its id equals the selected product id cached at
        // conversion time.
        val isSelected = purchaseFunnelCache.selectedProductId == remoteProductId

        return ProductViewModel(remoteProductId, productName, description, productImage, isSelected)
    }

    private fun hasImages(remoteProduct: RemoteProduct): Boolean {
        return !remoteProduct.images.isNullOrEmpty()
    }

    private fun buildDescriptionForProduct(remoteProduct: RemoteProduct): CharSequence {
        // The productType must match the concrete class, or the cast throws ClassCastException. A
        // type outside the four handled ones throws IllegalArgumentException, which fails the
        // whole convert call.
        return when (remoteProduct.productType) {
            ProductType.DIGITAL -> buildDescriptionForDigitalProduct(remoteProduct as DigitalRemoteProduct)
            ProductType.SERVICE -> buildDescriptionForServiceProduct(remoteProduct as ServiceRemoteProduct)
            ProductType.PHYSICAL -> buildDescriptionForPhysicalProduct(remoteProduct as PhysicalRemoteProduct)
            ProductType.GIFT_CARD -> buildDescriptionForGiftCard(remoteProduct as GiftCardRemoteProduct)
            else -> throw IllegalArgumentException("Unknown productType")
        }
    }

    private fun buildDescriptionForGiftCard(giftCard: GiftCardRemoteProduct?): CharSequence {
        val variants = giftCard
            ?.getVariants()
        // A null card or an empty variant list gives an empty string. One variant passes its price
        // as both price and sale price with onSale false, so only the regular price shows. For
        // several variants, prices of 10, 25 and 50 give values_from with 3 and the formatted 10,
        // while three prices of 10 give values.
        return if (variants == null || variants.size == 0) {
            ""
        } else {
            val variantsCount = variants.size
            if (variantsCount == 1) {
                val variant = variants[0]
                buildPricePart(
                        variant.price,
                        variant.price,
                        false)
            } else {
                val cheapestVariantPrice = findCheapestVariantPrice(variants.map { it.getPrice() })
                val mostExpensiveVariantPrice = findMostExpensiveVariantPrice(variants.map { it.getPrice() })
                // Sale prices play no part here; the range comes from regular prices only, and the
                // < comparison relies on Money's ordering.
                val hasDifferingPrices = cheapestVariantPrice < mostExpensiveVariantPrice
                stringResolver.getString(if (hasDifferingPrices) R.string.values_from else R.string.values,
                        variantsCount,
                        FormatUtils.formatMoney(cheapestVariantPrice))
            }
        }
    }

    private fun buildDescriptionForDigitalProduct(digitalProduct: DigitalRemoteProduct): CharSequence {
        val sb = StringBuilder()
        // Shows the sale price followed by the struck-through regular price when on sale,
        // otherwise the regular price alone.
        if (digitalProduct.isOnSale) {
            // Returns straight away when on sale, so the StringBuilder is used only for the
            // regular-price path.
            return buildOnSalePart(digitalProduct.price, digitalProduct.salePrice)
        } else {
            sb.append(FormatUtils.formatMoney(digitalProduct.price))
        }
        return strikeThroughTextFormatter.createStrikeThroughString(sb.toString()).toString()
    }

    private fun buildDescriptionForPhysicalProduct(physicalProduct: PhysicalRemoteProduct?): CharSequence {
        val variants = physicalProduct
            ?.getVariants()

        // Unlike gift cards, a single variant shows its sale price and struck-through regular
        // price when that variant is on sale. Several variants use the variants or variants_from
        // string built from regular prices.
        return if (variants == null || variants.size == 0) {
            ""
        } else {
            val variantsCount = variants.size
            if (variantsCount == 1) {
                val variant = variants[0]
                buildPricePart(
                        variant.price,
                        variant.salePrice,
                        variant.onSale)
            } else {
                val cheapestVariantPrice = findCheapestVariantPrice(variants.map { it.getPrice() })
                val mostExpensiveVariantPrice = findMostExpensiveVariantPrice(variants.map { it.getPrice() })
                val hasDifferingPrices = cheapestVariantPrice < mostExpensiveVariantPrice
                stringResolver.getString(if (hasDifferingPrices) R.string.variants_from else R.string.variants,
                        variantsCount,
                        FormatUtils.formatMoney(cheapestVariantPrice))
            }
        }
    }

    private fun buildDescriptionForServiceProduct(serviceProduct: ServiceRemoteProduct?): CharSequence {
        val variants = serviceProduct
            ?.getVariants()
        // Follows the physical product rules: empty for no variants, a price part for one, and a
        // count with the cheapest regular price for several.
        return if (variants == null || variants.size == 0) {
            ""
        } else {
            val variantsCount = variants.size
            if (variantsCount == 1) {
                val variant = variants[0]
                buildPricePart(
                        variant.price,
                        variant.salePrice,
                        variant.onSale)
            } else {
                val cheapestVariantPrice = findCheapestVariantPrice(variants.map { it.getPrice() })
                val mostExpensiveVariantPrice = findMostExpensiveVariantPrice(variants.map { it.getPrice() })
                val hasDifferingPrices = cheapestVariantPrice < mostExpensiveVariantPrice
                stringResolver.getString(if (hasDifferingPrices) R.string.variants_from else R.string.variants,
                        variantsCount,
                        FormatUtils.formatMoney(cheapestVariantPrice))
            }
        }
    }

    /**
     * Picks the first Money with the lowest amount. Callers pass only lists of two or more, so the
     * exception is reached only on an empty list.
     */
    private fun findCheapestVariantPrice(prices: List<Money>): Money {
        val minVariantPrice = prices.minByOrNull { it.amount }
        return minVariantPrice ?: throw IllegalArgumentException("Unable to find lowest priced variant")
    }

    /**
     * Mirrors the cheapest lookup, taking the first Money with the highest amount.
     */
    private fun findMostExpensiveVariantPrice(prices: List<Money>): Money {
        val maxVariantPrice = prices.maxByOrNull { it.amount }
        return maxVariantPrice ?: throw IllegalArgumentException("Unable to find highest priced variant")
    }

    /**
     * When onSale is false, salePrice goes unused, which lets gift cards pass the same price
     * twice.
     */
    private fun buildPricePart(price: Money, salePrice: Money, onSale: Boolean): CharSequence {
        return if (onSale)
            buildOnSalePart(price, salePrice)
        else
            FormatUtils.formatMoney(price)
    }

    /**
     * A sale price of 8 and a price of 10 give the formatted 8, a space, then the formatted 10
     * struck through. The SpannableStringBuilder keeps the strike-through span in the returned
     * text.
     */
    private fun buildOnSalePart(price: Money, salePrice: Money): CharSequence {
        val formattedPriceOnSale = FormatUtils.formatMoney(salePrice)
        return SpannableStringBuilder()
                .append(formattedPriceOnSale)
                .append(" ")
                .append(
                        strikeThroughTextFormatter.createStrikeThroughString(FormatUtils.formatMoney(price)))
    }

}
