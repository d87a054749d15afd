/*
 * Builds the rows of a store product list from products. Products are sorted by name without
 * regard to case, then grouped by visibility, and the groups are put in the order Visible,
 * Scheduled, Hidden. Each group starts with a header row holding a localized label, followed by
 * one StoreProductListItemRenderable per product. The item formatter decides sale state, stock,
 * price and low-stock, and string resources merge stock and price into one description line.
 */
package com.lorroza.android.inventory.product

import android.text.SpannableString
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.ui.adapters.renderables.text.HeaderRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.resourcesresolver.DimensionResolver
import com.lorroza.android.resourcesresolver.StringResolver
import java.util.Locale
import javax.inject.Inject

class StoreProductListConverter @Inject constructor(
        private val itemFormatter: ProductsListAdapterItemFormatter,
        private val stringResolver: StringResolver,
        private val dimensionResolver: DimensionResolver
) {

    fun convert(
        products: List<Product>,
        onClick: (product: Product) -> Unit
    ): List<ListItemRenderable> {

        // Groups are ranked by the class of their visibility value, so every instance of one
        // subtype gets that subtype's rank from VISIBILITY_ORDER.
        val orderComparator = compareBy<ProductVisibility> { VISIBILITY_ORDER[it::class] }
        // Sorting happens before grouping because groupBy keeps the order of the input inside each
        // group, so each group stays in name order. A null name sorts as an empty string, so
        // "banana", "Apple" and null come out as null, "Apple", "banana".
        return products.sortedBy { (it.name ?: "").lowercase(Locale.getDefault()) }
            .groupBy { it.visibility }
            .toSortedMap(orderComparator)
                .flatMap { (productVisibility, listOfProduct) ->
                    toListItemViewModels(productVisibility, listOfProduct, onClick)
                }
    }

    private fun toListItemViewModels(
            groupedByVisibility: ProductVisibility,
            listOfProducts: List<Product>,
            onClick: (product: Product) -> Unit
    ): List<ListItemRenderable> {
        val items = listOfProducts.map { convertToProductListItemViewModel(it, onClick) }
        // The header row is placed ahead of its group's items, so the flattened list reads header,
        // items, then the next header.
        return listOf<ListItemRenderable>(HeaderRenderable(
            TextRenderable.Literal(headerLabel(groupedByVisibility)))
        ) + items
    }

    private fun headerLabel(visibility: ProductVisibility): String {
        // The when covers the three visibility subtypes with no else branch, so each group gets
        // one of three label resources.
        return stringResolver.getString(when (visibility) {
            is ProductVisibility.Hidden -> R.string.hidden_lowercase
            is ProductVisibility.Scheduled -> R.string.scheduled_lowercase
            is ProductVisibility.Visible -> R.string.visible_lowercase
        })
    }

    private fun convertToProductListItemViewModel(
            product: Product,
            onClick: (product: Product) -> Unit
    ): StoreProductListItemRenderable {
        // A null or empty name shows the unnamed-product string instead of a blank title.
        val name = if (product.name.isNullOrEmpty()) {
            stringResolver.getString(R.string.unnamed_product)
        } else {
            product.name
        }

        val onSale = itemFormatter.saleStateFor(product)
        val units = itemFormatter.stockFor(product)
        val price = itemFormatter.priceFor(product)

        // The stock count is shown only when stockFor returns a non-null value. For example, a
        // product on sale with units "3" uses the units-sale-price template with units and then
        // price, while a product with no sale and no units shows the bare price.
        val formattedPrice = when {
            onSale && units != null -> stringResolver.getString(R.string.inventory_list_description_units_sale_price, units,  price)
            onSale -> stringResolver.getString(R.string.inventory_list_description_sale_price, price)
            units != null -> stringResolver.getString(R.string.inventory_list_description_units_price, units, price)
            else -> price
        }

        return StoreProductListItemRenderable(
                name = name ?: "",
                imageUrl = product.images.firstOrNull()?.url,
                unitsAndPrice = SpannableString(formattedPrice),
                isLowStock = itemFormatter.isLowStockFor(product),
                thumbnailSize = dimensionResolver.getDimensionPixelSize(R.dimen.product_list_image_size)
        ).apply { this.onClick = { onClick(product) } }
    }


    companion object {
        // Order in which the visibility groups are listed
        private val VISIBILITY_ORDER= mapOf(
            ProductVisibility.Visible::class to 0,
            ProductVisibility.Scheduled::class to 1,
            ProductVisibility.Hidden::class to 2
        )
    }
}
