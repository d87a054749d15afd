/*
 * Gathers everything a product details view shows into one immutable value: the product's identity
 * and type, text for its name, description and SKU, its carousel images, and its price, stock,
 * variant and status states.
 */
package com.lorroza.android.inventory.ui.adapters.renderables

import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.ui.adapters.ProductImageCarouselItemRenderable
import com.lorroza.android.inventory.ui.view.ProductPriceDetailsViewState
import com.lorroza.android.inventory.ui.view.ProductVariantDetailsViewState
import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.squarespaceapi.inventory.model.ProductType

/**
 * As a data class, two instances are equal only when every field is equal, so showing any change
 * needs a new instance.
 */
data class ProductDetailsRenderable(
    val productId: ProductId,
    val productType: ProductType,
    val name: TextRenderable,
    val description: TextRenderable,
    val sku: TextRenderable,
    val productImageData: List<ProductImageCarouselItemRenderable>,
    val priceState: ProductPriceDetailsViewState,
    val stockState: StockViewState,
    val variantState: ProductVariantDetailsViewState,
    val statusRenderable: ProductDetailsStatusRenderable
) : Renderable
