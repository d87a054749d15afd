package com.lorroza.android.analytics.ui.compose.product

import android.content.res.Resources

import com.lorroza.android.analytics.R
import com.lorroza.android.inventory.product.ProductsListAdapterItemFormatter
import com.lorroza.android.products.model.Product

import javax.inject.Inject

class ProductConverter @Inject constructor(
    private val itemFormatter: ProductsListAdapterItemFormatter,
    res: Resources,
) {

    /**
     * Resolved once when the converter is built.
     */
    private val NO_NAME = res.getString(R.string.unnamed_product)

    fun toProductItemRenderable(product: Product) : ProductItemRenderable {
        // Null, empty or whitespace-only names show the unnamed placeholder, and `!!` cannot throw
        // because null was already excluded. image is null when the product has no images.
        return ProductItemRenderable(
            id = product.id,
            image = product.images.firstOrNull()?.url,
            name = if (product.name.isNullOrBlank()) NO_NAME else product.name!!,
            description = itemFormatter.priceFor(product),
        )
    }
}
