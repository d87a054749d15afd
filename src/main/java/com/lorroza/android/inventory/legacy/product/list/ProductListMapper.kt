/*
 * Turns a list of products into display rows: products are sorted by lowercase name, grouped by
 * visibility, and the groups are ordered Visible, Scheduled, Hidden using VISIBILITY_ORDER. Each
 * group yields one Header row with a resolved lowercase label, followed by one row per product. A
 * product row's text combines stock and price, depending on the sale state the formatter reports.
 * The caller's click callback is wrapped in each row so that it receives that row's product.
 */
package com.lorroza.android.inventory.legacy.product.list

import android.text.SpannableString
import androidx.annotation.StringRes
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.Header
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.ListItemViewModel
import com.lorroza.android.inventory.legacy.product.common.ui.adapter.ProductsAdapterItemFormatter
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.resolver.StringResolver
import javax.inject.Inject

class ProductListMapper @Inject constructor(
    private val stringResolver: StringResolver,
    private val itemFormatter: ProductsAdapterItemFormatter,
) {

    fun convert(products: List<Product>, onClick: (Product) -> Unit): List<ListItemViewModel> {
        // Compares visibility values only by their subtype's rank in VISIBILITY_ORDER; a subtype
        // missing from the map ranks as null, which compareBy sorts before any number.
        val comparator = compareBy<ProductVisibility> { VISIBILITY_ORDER[it::class] }
        // Sorting before grouping keeps each group in case-insensitive name order, because groupBy
        // preserves encounter order; a null name sorts as empty, so it comes first.
        val productsSortedByName = products.sortedBy { it.name.orEmpty().lowercase() }
        // groupBy keys each group on the visibility value, and toSortedMap reorders the groups,
        // e.g. groups met as [Hidden, Visible] come out as Visible, then Hidden.
        val productsGroupedByVisibility =
            productsSortedByName
                .groupBy { product -> product.visibility }
                .toSortedMap(comparator)

        // Groups are appended in sorted-map order, so each header is directly followed by its own
        // products.
        return buildList {
            productsGroupedByVisibility.forEach { productsGroup ->
                val visibility = productsGroup.key
                val listItems = productsGroup.value.toListItemViewModels(visibility, onClick)
                addAll(listItems)
            }
        }
    }

    private fun List<Product>.toListItemViewModels(
        visibility: ProductVisibility,
        onClick: (Product) -> Unit
    ): List<ListItemViewModel> {
        val headerLabel = getHeaderLabel(visibility)
        val listItems = map { it.toListItemViewModel(onClick) }
        // Every group gets exactly one Header in front of its rows, even when it holds a single
        // product.
        return listOf(Header(headerLabel)) + listItems
    }

    private fun getHeaderLabel(visibility: ProductVisibility): String {
        // The when is used as an expression with no else, so it must cover every ProductVisibility
        // subtype; a new subtype will not compile here until it is given a label.
        @StringRes val labelId = when (visibility) {
            is ProductVisibility.Hidden -> R.string.hidden_lowercase
            is ProductVisibility.Scheduled -> R.string.scheduled_lowercase
            is ProductVisibility.Visible -> R.string.visible_lowercase
        }
        return stringResolver.getString(labelId)
    }

    private fun Product.toListItemViewModel(onClick: (Product) -> Unit): ProductListItemViewModel {
        // A null or empty name falls back to a resolved placeholder; a name of only spaces is kept
        // as it is.
        val productName = if (name.isNullOrEmpty()) {
            stringResolver.getString(R.string.unnamed_product)
        } else {
            name
        }

        val productOnSale = itemFormatter.saleStateFor(this)
        val productStock = itemFormatter.stockFor(this)
        // Starts as the formatted price; the block below may wrap it in wording with stock and
        // sale state.
        var productPrice = itemFormatter.priceFor(this)

        // Update the price depending on the sale state and if there is a stock or not.
        productPrice = if (productOnSale) {
            // On sale with known stock, the stock and the price fill the sale-price string's two
            // arguments, in that order.
            if (productStock != null) {
                stringResolver.getString(R.string.inventory_list_description_units_sale_price, productStock, productPrice)
            } else {
                stringResolver.getString(R.string.inventory_list_description_sale_price, productPrice)
            }
        } else {
            if (productStock != null) {
                stringResolver.getString(R.string.inventory_list_description_units_price, productStock, productPrice)
            } else {
                // With no sale and no stock, the bare formatted price is shown.
                productPrice
            }
        }

        // The row image is the URL of the product's first image, or null when the product has
        // none.
        return ProductListItemViewModel(
            name = productName ?: "",
            imageUrl = images.firstOrNull()?.url,
            unitsAndPrice = SpannableString(productPrice),
            isLowStock = itemFormatter.isLowStockFor(this),
            onClick = { onClick(this) },
        )
    }

    companion object {
        /**
         * Lower ranks sort first, so visible products are listed before scheduled ones, and
         * scheduled ones before hidden ones.
         */
        private val VISIBILITY_ORDER = mapOf(
            ProductVisibility.Visible::class to 0,
            ProductVisibility.Scheduled::class to 1,
            ProductVisibility.Hidden::class to 2,
        )
    }
}
