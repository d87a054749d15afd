/*
 * Turns a list of products into a flat list of renderables for a recycler list, with one header
 * per visibility group followed by that group's product rows. convert sorts the products by
 * case-insensitive name, groups them by visibility and orders the groups by the fixed rank in
 * VISIBILITY_ORDER. It then expands each group through toListItemViewModels. Each row's name,
 * price text, stock flag and thumbnail size come from the injected formatter and resolvers. The
 * caller's click callback is wired into every row.
 */
package com.lorroza.android.inventory.product

import android.text.SpannableString
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.ui.adapters.renderables.text.HeaderRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.resolver.DimensionResolver
import com.lorroza.android.resolver.StringResolver
import java.util.Locale
import javax.inject.Inject

/** Converts model-layer [Product]s to UI-layer [ListItemRenderable]s. */
class ProductListConverter @Inject constructor(
    private val itemFormatter: ProductsListAdapterItemFormatter,
    private val stringResolver: StringResolver,
    private val dimensionResolver: DimensionResolver
) {
    /**
     * groupBy keeps input order inside each group, so sorting first gives name order within every
     * section. For example, banana (visible), Apple (hidden) and cherry (visible) become a Visible
     * header, banana, cherry, then a Hidden header, Apple. A null name sorts as empty text, ahead
     * of named products. An empty list yields an empty result with no headers.
     */
    fun convert(products: List<Product>,onClick: (Product) -> Unit): List<ListItemRenderable> {
        // Ranks visibilities by their class rather than by instance, so every Scheduled value gets
        // rank 1 whatever it holds.
        val comparator = compareBy<ProductVisibility> { visibility ->
            VISIBILITY_ORDER[visibility::class]
        }

        // Sort by name to order products within lists
        return products.sortedBy { product ->
                (product.name ?: "").lowercase(Locale.getDefault())
            }
            .groupBy { it.visibility }
            .toSortedMap(comparator)
            .flatMap { (visibility, products) -> toListItemViewModels(visibility, products, onClick) }
    }

    private fun toListItemViewModels(
        visibility: ProductVisibility,
        products: List<Product>,
        onClick: (Product) -> Unit
    ): List<ListItemRenderable> {
        // The header always comes first, so each group produces one more item than it has
        // products.
        return listOf<ListItemRenderable>(
            HeaderRenderable(TextRenderable.Literal(getHeaderLabel(visibility)))
        ) + products.map { product ->
            convertToProductListItemViewModel(product, onClick)
        }
    }

    private fun getHeaderLabel(visibility: ProductVisibility): String {
        return stringResolver.getString(
            when (visibility) {
                is ProductVisibility.Hidden -> R.string.hidden_lowercase
                is ProductVisibility.Scheduled -> R.string.scheduled_lowercase
                is ProductVisibility.Visible -> R.string.visible_lowercase
            }
        )
    }

    private fun convertToProductListItemViewModel(
        product: Product,
        onClick: (Product) -> Unit
    ): ProductListItemRenderableLegacy {
        // Pre-persist products do not have a name but we need display *something*.
        // A "" would display blank and confuse users, so let's call them "Unnamed".
        val name = if (product.name.isNullOrEmpty()) stringResolver.getString(R.string.unnamed_product)
            else product.name

        // The sale flag and the units decide the format: sale with units uses the units-sale
        // string, sale without units the sale-only string, no sale with units the units string,
        // and no sale without units keeps the formatter's price text as it is.
        val isOnSale = itemFormatter.saleStateFor(product)
        val units = itemFormatter.stockFor(product)
        var price = itemFormatter.priceFor(product)
        price = if (isOnSale) {
                if (units != null) stringResolver.getString(R.string.inventory_list_description_units_sale_price, units, price)
                else stringResolver.getString(R.string.inventory_list_description_sale_price, price)
            }
            else {
                if (units != null) stringResolver.getString(R.string.inventory_list_description_units_price, units, price)
                else price
            }

        // The click handler is set after construction because onClick is not a constructor
        // property, and each row's closure captures its own product.
        return ProductListItemRenderableLegacy(
            name = name ?: "",
            imageUrl = product.images.firstOrNull()?.url,
            unitsAndPrice = SpannableString(price),
            isLowStock = itemFormatter.isLowStockFor(product),
            thumbnailSize = dimensionResolver.getDimensionPixelSize(R.dimen.product_list_image_size)
        ).apply { this.onClick = { onClick(product) } }
    }

    companion object {
        private val VISIBILITY_ORDER = mapOf(
            ProductVisibility.Visible::class to 0,
            ProductVisibility.Scheduled::class to 1,
            ProductVisibility.Hidden::class to 2
        )
    }
}
