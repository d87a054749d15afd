/*
 * Turns a list of products into list rows for the inventory screen. Each row gets a display name,
 * a stock-and-price line built from the item formatter's sale, stock, price and low-stock answers,
 * and a red colour span over the stock label when stock is zero or low. Both public overloads sort
 * by lowercase name and build ProductListItemRenderable rows, and one of them first keeps only
 * products whose visibility matches a requested state. The private mapItem follows the same text
 * steps and picks its output type from a reified type argument. Strings, colours and sizes come
 * from the injected resolvers.
 */
package com.lorroza.android.inventory.product

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.list.ProductListItemViewModel
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.resourcesresolver.ColorResolver
import com.lorroza.android.resourcesresolver.DimensionResolver
import com.lorroza.android.resourcesresolver.StringResolver
import java.util.Locale
import javax.inject.Inject

/**
 * Keeps no state beyond the injected formatter and resolvers, so one instance can convert any
 * number of lists.
 */
class InventoryListConverter @Inject constructor(
    private val itemFormatter: ProductsListAdapterItemFormatter,
    private val stringResolver: StringResolver,
    private val colorResolver: ColorResolver,
    private val dimensionResolver: DimensionResolver
) {
    /**
     * Runs filter, sort and map as one sequence, and the sort collects every filtered product
     * before any row is built. Names are compared lowercased in the default locale, with null
     * treated as empty, so unnamed products come first and equal names keep their input order.
     * Empty input, or no product matching the state, gives an empty list.
     */
    fun convertToRenderableList(
        products: List<Product>,
        filterByVisibility: ProductVisibilityState,
        onProductClick: (Product) -> Unit
    ): List<ListItemRenderable> =
        products.asSequence()
            .filter {
                // Each state keeps only its matching ProductVisibility subtype, so SCHEDULED keeps
                // Scheduled products and drops Visible and Hidden ones.
                when (filterByVisibility) {
                    ProductVisibilityState.VISIBLE -> (it.visibility is ProductVisibility.Visible)
                    ProductVisibilityState.SCHEDULED -> (it.visibility is ProductVisibility.Scheduled)
                    ProductVisibilityState.HIDDEN -> (it.visibility is ProductVisibility.Hidden)
                }
            }
            .sortedBy { product -> product.name.orEmpty().lowercase(Locale.getDefault()) }
            .map { product ->
                val itemName = product.name?.takeIf { it.isNotEmpty() }
                    ?: stringResolver.getString(R.string.unnamed_product)

                // The formatter answers four questions per product. A null unitCount means there
                // is no stock figure, and such a row is never coloured.
                val isOnSale = itemFormatter.saleStateFor(product)
                val unitCount = itemFormatter.stockFor(product)

                // Starts as the formatter's raw price and is replaced below by the combined
                // description text.
                var price = itemFormatter.priceFor(product)

                val showBackInStockLabel = itemFormatter.isLowStockFor(product)

                // A positive count picks a plural resource, with the count used as both the
                // quantity and the format argument. The units-left variant wins when the low-stock
                // flag is also set. Null, zero and negative counts fall back to the zero-stock
                // string. For example, a count of 3 with low stock formats
                // inventory_list_unit_count_units_left for 3.
                val numStockLabel = when {
                    unitCount != null && unitCount > 0 && showBackInStockLabel -> {
                        stringResolver.getQuantityString(
                            R.plurals.inventory_list_unit_count_units_left,
                            unitCount,
                            unitCount
                        )
                    }

                    unitCount != null && unitCount > 0 -> {
                        stringResolver.getQuantityString(
                            R.plurals.inventory_list_unit_count,
                            unitCount,
                            unitCount
                        )
                    }

                    else -> stringResolver.getString(R.string.inventory_list_unit_count_zero)
                }

                // On sale with a count combines the label and the price, and on sale without a
                // count formats only the price. Not on sale with a positive count combines the
                // label and the price. Not on sale with a zero or negative count shows only the
                // zero-stock text and drops the price, and with no count the raw price stays as it
                // is.
                price = if (isOnSale) {
                    if (unitCount != null) {
                        stringResolver.getString(
                            R.string.inventory_list_description_units_sale_price,
                            numStockLabel,
                            price
                        )
                    } else {
                        stringResolver.getString(
                            R.string.inventory_list_description_sale_price,
                            price
                        )
                    }
                } else {
                    if (unitCount != null) {
                        if (unitCount > 0) {
                            stringResolver.getString(
                                R.string.inventory_list_description_units_price,
                                numStockLabel,
                                price
                            )
                        } else {
                            stringResolver.getString(
                                R.string.inventory_list_unit_count_zero
                            )
                        }
                    } else {
                        price
                    }
                }

                // The colour covers characters 0 until numStockLabel.length of the final text.
                // When a product is not on sale and has a count of 0, the text and numStockLabel
                // are both the zero-stock string, so the whole line turns red. A negative count
                // without the low-stock flag stays uncoloured.
                val spannableString = SpannableString(price)
                if (unitCount != null) {
                    if (unitCount == 0 || showBackInStockLabel) {
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                colorResolver.getColor(R.color.lightest_red_300)
                            ),
                            0,
                            numStockLabel.length,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // The thumbnail size is resolved for every row. onClick captures this row's
                // product, so a tap reports the product the row was built from.
                ProductListItemRenderable(
                    name = itemName,
                    imageUrl = product.images.firstOrNull()?.url,
                    unitsAndPrice = spannableString,
                    thumbnailSize = dimensionResolver.getDimensionPixelSize(R.dimen.product_list_image_size)
                )
                    .apply { onClick = { onProductClick(product) } }
            }
            .toList()

    /**
     * Uses the same per-product steps as the filtered overload but has no visibility filter. It
     * sorts the whole list eagerly and then builds one row per product in name order.
     */
    fun convertToRenderableList(
        products: List<Product>,
        onProductClick: (Product) -> Unit
    ): List<ListItemRenderable> =
        products.sortedBy { product -> product.name.orEmpty().lowercase(Locale.getDefault()) }
            .map { product ->
                val itemName = product.name?.takeIf { it.isNotEmpty() }
                    ?: stringResolver.getString(R.string.unnamed_product)

                val isOnSale = itemFormatter.saleStateFor(product)
                // Null, zero and positive counts drive the label, price and colour choices exactly
                // as in the filtered overload.
                val unitCount = itemFormatter.stockFor(product)

                var price = itemFormatter.priceFor(product)

                val showBackInStockLabel = itemFormatter.isLowStockFor(product)

                val numStockLabel = when {
                    unitCount != null && unitCount > 0 && showBackInStockLabel -> {
                        stringResolver.getQuantityString(
                            R.plurals.inventory_list_unit_count_units_left,
                            unitCount,
                            unitCount
                        )
                    }

                    unitCount != null && unitCount > 0 -> {
                        stringResolver.getQuantityString(
                            R.plurals.inventory_list_unit_count,
                            unitCount,
                            unitCount
                        )
                    }

                    else -> stringResolver.getString(R.string.inventory_list_unit_count_zero)
                }

                // On sale, the label and price are combined even at zero stock, whereas off sale a
                // zero count replaces the price with the zero-stock text.
                price = if (isOnSale) {
                    if (unitCount != null) {
                        stringResolver.getString(
                            R.string.inventory_list_description_units_sale_price,
                            numStockLabel,
                            price
                        )
                    } else {
                        stringResolver.getString(
                            R.string.inventory_list_description_sale_price,
                            price
                        )
                    }
                } else {
                    if (unitCount != null) {
                        if (unitCount > 0) {
                            stringResolver.getString(
                                R.string.inventory_list_description_units_price,
                                numStockLabel,
                                price
                            )
                        } else {
                            stringResolver.getString(
                                R.string.inventory_list_unit_count_zero
                            )
                        }
                    } else {
                        price
                    }
                }

                // The span length comes from the label, not the whole text, so only the leading
                // label is coloured.
                val spannableString = SpannableString(price)
                if (unitCount != null) {
                    if (unitCount == 0 || showBackInStockLabel) {
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                colorResolver.getColor(R.color.lightest_red_300)
                            ),
                            0,
                            numStockLabel.length,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                ProductListItemRenderable(
                    name = itemName,
                    imageUrl = product.images.firstOrNull()?.url,
                    unitsAndPrice = spannableString,
                    thumbnailSize = dimensionResolver.getDimensionPixelSize(R.dimen.product_list_image_size)
                )
                    .apply { onClick = { onProductClick(product) } }
            }
            .toList()

    /**
     * Builds one item of type T with the same name, label, price text and colour span as the
     * public converters. Because T is reified, T::class can choose the output. A
     * ProductListItemViewModel also receives the low-stock flag. onClick is noinline so it can be
     * captured by the click lambda stored on the built item.
     */
    private inline fun <reified T> mapItem(
        product: Product,
        noinline onClick: (Product) -> Unit
    ): T {
        val itemName = product.name?.takeIf { it.isNotEmpty() }
            ?: stringResolver.getString(R.string.unnamed_product)

        val isOnSale = itemFormatter.saleStateFor(product)
        val unitCount = itemFormatter.stockFor(product)

        var price = itemFormatter.priceFor(product)

        val showBackInStockLabel = itemFormatter.isLowStockFor(product)

        val quantityStr =
            when {
                unitCount != null && unitCount > 0 && showBackInStockLabel -> {
                    stringResolver.getQuantityString(
                        R.plurals.inventory_list_unit_count_units_left,
                        unitCount,
                        unitCount
                    )
                }

                unitCount != null && unitCount > 0 -> {
                    stringResolver.getQuantityString(
                        R.plurals.inventory_list_unit_count,
                        unitCount,
                        unitCount
                    )
                }

                else -> stringResolver.getString(R.string.inventory_list_unit_count_zero)
            }

        // Flattens the nested branches into one when, so branch order matters. The two sale cases
        // come first, so a sale still combines label and price at zero stock. The unitCount !=
        // null branch only catches zero and negative counts, because positive counts matched the
        // branch above it.
        price = when {
            isOnSale && unitCount != null -> stringResolver.getString(
                R.string.inventory_list_description_units_sale_price,
                quantityStr,
                price
            )
            isOnSale && unitCount == null -> stringResolver.getString(
                R.string.inventory_list_description_sale_price,
                price
            )
            unitCount != null && unitCount > 0 -> stringResolver.getString(
                R.string.inventory_list_description_units_price,
                quantityStr,
                price
            )
            unitCount != null -> stringResolver.getString(R.string.inventory_list_unit_count_zero)
            else -> price
        }

        val spannableString = SpannableString(price)
        if (unitCount != null) {
            if (unitCount == 0 || showBackInStockLabel) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        colorResolver.getColor(R.color.lightest_red_300)
                    ),
                    0,
                    quantityStr.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Compares the exact class, so a subclass of either supported type falls through to the
        // else branch and throws IllegalArgumentException.
        return when (T::class) {
            ProductListItemRenderable::class -> {
                ProductListItemRenderable(
                    name = itemName,
                    imageUrl = product.images.firstOrNull()?.url,
                    unitsAndPrice = spannableString,
                    thumbnailSize = dimensionResolver.getDimensionPixelSize(R.dimen.product_list_image_size)
                )
                    .apply { this.onClick = { onClick(product) } } as T
            }

            ProductListItemViewModel::class -> {
                ProductListItemViewModel(
                    name = itemName,
                    imageUrl = product.images.firstOrNull()?.url,
                    unitsAndPrice = spannableString,
                    isLowStock = showBackInStockLabel,
                    onClick = { onClick(product) }
                ) as T
            }

            else -> {
                throw IllegalArgumentException("Unexpected product item type ${T::class}")
            }
        }
    }
}
