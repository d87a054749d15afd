/*
 * Turns each variant of a product into a clickable list row. The product is passed to
 * VariantItemListConverter, which builds one view state per variant in variant order. Name, price
 * and stock are then formatted into plain-text renderables, and every row shares the same onClick
 * callback.
 */
package com.lorroza.android.commerce.product.variants.converters

import com.lorroza.android.commerce.product.ProductVariantListItemRenderable
import com.lorroza.android.commerce.product.variants.VariantItemViewState
import com.lorroza.android.commerce.product.variants.formatting.VariantDetailsNameFormatter
import com.lorroza.android.commerce.product.variants.formatting.VariantDetailsPriceFormatter
import com.lorroza.android.commerce.product.variants.formatting.VariantDetailsStockFormatter
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductWithVariants

import javax.inject.Inject

/**
 * Converts [VariantItemViewState]s to [ProductVariantListItemRenderable].
 */
class ProductVariantDetailsConverter
@Inject constructor(private val itemListConverter: VariantItemListConverter,
                    private val nameFormatter: VariantDetailsNameFormatter,
                    private val priceFormatter: VariantDetailsPriceFormatter,
                    private val stockFormatter: VariantDetailsStockFormatter) {

    fun convert(product: Product,
                onClick: (renderable: ProductVariantListItemRenderable) -> Unit): List<ProductVariantListItemRenderable> {
        // The cast is unchecked, so a Product that is not a ProductWithVariants throws
        // ClassCastException.
        val itemList = itemListConverter.variantItemListViewStateFrom(product as ProductWithVariants)
        return itemList.variantStates.map {
            val name = nameFormatter.nameSpannableFor(it.nameState)
            // Price and stock states are null for gift card variants, which leaves price and qty
            // null on those rows.
            val price = it.priceState?.let { priceFormatter.priceStringFor(it) }
            val stock = it.stockState?.let { stockFormatter.stockAmountSpannableFor(it).toString() }

            // The name and stock results pass through toString, so only their text reaches the
            // renderable.
            ProductVariantListItemRenderable(name = TextRenderable.Literal(name.toString()),
                    price = price?.let { TextRenderable.Literal(it) },
                    qty = stock?.let { TextRenderable.Literal(it) })
                    .also {
                        // The callback is assigned after construction, and the same function is
                        // reused for every row.
                        it.onClick = onClick
                    }
        }
    }

}
