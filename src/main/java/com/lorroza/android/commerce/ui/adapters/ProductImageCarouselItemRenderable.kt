/*
 * Carousel entries: an Image wrapping an ImageRenderable, or the single PlaceHolder whose onClick
 * every use shares.
 */
package com.lorroza.android.commerce.ui.adapters

import com.lorroza.android.renderables.ImageRenderable

sealed class ProductImageCarouselItemRenderable {

    data class Image(val imageRenderable: ImageRenderable) : ProductImageCarouselItemRenderable()

    object PlaceHolder : ProductImageCarouselItemRenderable() {
        lateinit var onClick: () -> Unit
    }
}
