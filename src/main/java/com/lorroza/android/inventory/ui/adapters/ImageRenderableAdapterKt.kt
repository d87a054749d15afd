/*
 * Loads an ImageRenderable into an ImageView by its kind: URIs and resources are set directly, and
 * remote URLs go through Glide with a placeholder.
 */
@file:JvmName("ImageRenderableAdapterKt")

package com.lorroza.android.inventory.ui.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorroza.android.renderables.ImageRenderable

internal fun ImageView.setImageRenderable(image: ImageRenderable) {
    when (image) {
        is ImageRenderable.Uri -> { Glide.with(context).clear(this); setImageURI(image.uri) }
        is ImageRenderable.DrawableRes -> { Glide.with(context).clear(this); setImageResource(image.resId) }
        is ImageRenderable.Async -> {
            Glide.with(context)
                .load(image.url)
                .placeholder(image.fallback.resId)
                .centerCrop()
                .into(this)
        }
    }
}
