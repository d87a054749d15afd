/*
 * Turns a product list into a sectioned list of renderables for a list adapter. Products are
 * sorted by name, grouped by visibility and ordered as Visible, Scheduled, Hidden. Each section
 * becomes one header renderable followed by one row per product. Each row's subtitle is built from
 * the formatter's sale state, stock count and price, and the row carries the caller's click
 * callback bound to that product.
 */
package com.lorroza.android.commerce.product

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.commerce.ui.adapters.renderables.text.HeaderRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.resolver.StringResolver
import java.util.Locale
import javax.inject.Inject

class ProductListConverter @Inject constructor(
    private val stringResolver: StringResolver,
    private val itemFormatter: ProductsListAdapterItemFormatter
) {

    fun convert(products: List<Product>, onClick: (Product) -> Unit): List<ListItemRenderable> {
        // Sorting happens before grouping because groupBy keeps encounter order, so each section
        // stays alphabetical. A null name sorts as an empty string, so the names null, "beta",
        // "Alpha" come out as null, "Alpha", "beta".
        val sortedByVisibility = products
            .sortedBy { it.name.orEmpty().toLowerCase(Locale.getDefault()) }
            .groupBy { it.visibility }
            .toSortedMap(compareBy { VISIBILITY_ORDER[it::class] })

        // Sections are expanded in the sorted map's key order, so the headers appear Visible,
        // Scheduled, Hidden.
        return sortedByVisibility.flatMap { toListItemViewModels(it.key, it.value, onClick) }
    }

    /**
     * groupBy only creates keys that have products, so a header is never emitted for an empty
     * section.
     */
    private fun toListItemViewModels(
        visibility: ProductVisibility,
        products: List<Product>,
        onClick: (Product) -> Unit
    ): List<ListItemRenderable> =
        listOf(HeaderRenderable(TextRenderable.Literal(getHeaderLabel(visibility)))) +
                products.map { product -> convertToProductListItemViewModel(product, onClick) }

    private fun getHeaderLabel(visibility: ProductVisibility): String =
        stringResolver.getString(
            when (visibility) {
                is ProductVisibility.Hidden -> R.string.hidden_lowercase
                is ProductVisibility.Scheduled -> R.string.scheduled_lowercase
                is ProductVisibility.Visible -> R.string.visible_lowercase
            }
        )

    private fun convertToProductListItemViewModel(
        product: Product,
        onClick: (Product) -> Unit
    ): ProductListItemRenderable {
        // A null or empty name falls back to the resolved unnamed-product label.
        val name = if (product.name.isNullOrEmpty()) {
            stringResolver.getString(R.string.unnamed_product)
        } else {
            product.name
        }

        val isAvailableForSale = itemFormatter.saleStateFor(product)
        val unitsCount = itemFormatter.stockFor(product)
        val price = itemFormatter.priceFor(product)

        // There are four cases. On sale with a stock count uses the units and sale price format.
        // On sale without a count uses the sale price format. Not on sale with a count uses the
        // units and price format. Otherwise the price alone is shown.
        val unitsAndPrice = when {
            isAvailableForSale ->
                if (unitsCount != null) {
                    stringResolver.getString(
                        R.string.inventory_list_description_units_sale_price,
                        unitsCount,
                        price
                    )
                } else {
                    stringResolver.getString(R.string.inventory_list_description_sale_price, price)
                }
            unitsCount != null ->
                stringResolver.getString(R.string.inventory_list_description_units_price, unitsCount, price)
            else ->
                price
        }

        // The first image's url is used, or null when there are no images. onClick is assigned
        // after construction because it is a body property.
        return ProductListItemRenderable(
            name ?: "",
            product.images.firstOrNull()?.url,
            unitsAndPrice,
            itemFormatter.isLowStockFor(product)
        ).apply { this.onClick = { onClick(product) } }
    }

    /**
     * Keyed by class, so any instance of a visibility subclass gets the same rank.
     */
    companion object {
        // Order in which the visibility sections are listed
        private val VISIBILITY_ORDER = mapOf(
            ProductVisibility.Visible::class to 0,
            ProductVisibility.Scheduled::class to 1,
            ProductVisibility.Hidden::class to 2
        )
    }
}
