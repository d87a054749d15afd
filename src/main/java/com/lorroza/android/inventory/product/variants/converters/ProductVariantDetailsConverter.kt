/*
 * Turns a product's variants into clickable list rows. The product goes to
 * VariantItemListConverter, and each resulting variant state then passes through the name, price
 * and stock formatters. Their output becomes plain text literals, and the given click handler is
 * attached to every row.
 */
package com.lorroza.android.inventory.product.variants.converters

import com.lorroza.android.inventory.product.ProductVariantListItemRenderable
import com.lorroza.android.inventory.product.variants.formatting.VariantDetailsNameFormatter
import com.lorroza.android.inventory.product.variants.formatting.VariantDetailsPriceFormatter
import com.lorroza.android.inventory.product.variants.formatting.VariantDetailsStockFormatter
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductWithVariants

import javax.inject.Inject

class ProductVariantDetailsConverter @Inject constructor(
    private val itemListConverter: VariantItemListConverter,
    private val nameFormatter: VariantDetailsNameFormatter,
    private val priceFormatter: VariantDetailsPriceFormatter,
    private val stockFormatter: VariantDetailsStockFormatter) {

    fun convert(product: Product, onClick: (ProductVariantListItemRenderable) -> Unit): List<ProductVariantListItemRenderable> {
        // The cast throws ClassCastException when the product is not a ProductWithVariants, so
        // callers must pass only products with variants.
        return itemListConverter.variantItemListViewStateFrom(product as ProductWithVariants).variantStates
            .map {
                val renderable = ProductVariantListItemRenderable(
                    TextRenderable.Literal(nameFormatter.nameSpannableFor(it.nameState).toString()),
                    it.priceState?.let { priceState -> priceFormatter.priceStringFor(priceState)?.let { TextRenderable.Literal(it) } },
                    it.stockState?.let { stockState -> TextRenderable.Literal(stockFormatter.stockAmountSpannableFor(stockState).toString()) }
                )
                // The handler is set after construction, and one instance is shared by all rows.
                renderable.onClick = onClick
                renderable
            }
    }
}
