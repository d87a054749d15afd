/*
 * Models the carousel entries: an Image that wraps what to show, or the single shared PlaceHolder.
 */
package com.lorroza.android.inventory.ui.adapters

import com.lorroza.android.renderables.ImageRenderable

sealed class ProductImageCarouselItemRenderable {
    object PlaceHolder : ProductImageCarouselItemRenderable() {
        /**
         * This is read when the row is tapped, not when it is bound, so reassigning it takes
         * effect without a rebind.
         */
        lateinit var onClick: () -> Unit
    }

    data class Image(val imageRenderable: ImageRenderable) : ProductImageCarouselItemRenderable()
}
