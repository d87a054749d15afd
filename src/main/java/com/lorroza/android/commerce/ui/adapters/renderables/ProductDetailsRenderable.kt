/*
 * Holds the whole product details view state as one immutable value: the id and type, name,
 * description and SKU text, carousel image entries, price, stock and variant sub-states, and a
 * status title and subtitle. As a data class, its equality compares all ten properties, so a
 * change to any field makes a state unequal to the old one.
 */
package com.lorroza.android.commerce.ui.adapters.renderables

import com.lorroza.android.commerce.ui.adapters.ProductImageCarouselItemRenderable
import com.lorroza.android.commerce.ui.view.ProductPriceDetailsViewState
import com.lorroza.android.commerce.ui.view.ProductStockDetailsViewState
import com.lorroza.android.commerce.ui.view.ProductVariantDetailsViewState
import com.lorroza.android.mvvm.renderable.Renderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.squarespaceapi.inventory.model.ProductType

data class ProductDetailsRenderable(
    val productId: ProductId,
    val productType: ProductType,
    val name: TextRenderable,
    val description: TextRenderable,
    val sku: TextRenderable,
    val productImageData: List<ProductImageCarouselItemRenderable>,
    val priceState: ProductPriceDetailsViewState,
    val stockState: ProductStockDetailsViewState,
    val variantState: ProductVariantDetailsViewState,
    val statusRenderable: ProductDetailsStatusRenderable
) : Renderable
