package com.lorroza.android.inventory.legacy.product.details.image

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the product image gallery. Upload progress rebinds a tile many times, so change
 * animations are off to keep the tile from cross-fading on every update; adds, removes and moves
 * use the platform's short animation time.
 */
class ProductImageItemAnimator(context: Context) : DefaultItemAnimator() {

    init {
        supportsChangeAnimations = false
        val duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        addDuration = duration
        removeDuration = duration
        moveDuration = duration
    }
}
