/*
 * Puts an ImageRenderable into an ImageView: local URIs and drawable resources are set directly,
 * and remote URLs load through Glide.
 */
@file:JvmName("ImageRenderableAdapterKt")

package com.lorroza.android.commerce.ui.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorroza.android.renderables.ImageRenderable

fun ImageView.setImageRenderable(image: ImageRenderable) {
    // Clearing any Glide request on this view first stops an earlier async load from later
    // overwriting the image that was set directly.
    when (image) {
        is ImageRenderable.Uri -> { Glide.with(context).clear(this); setImageURI(image.uri) }
        is ImageRenderable.DrawableRes -> { Glide.with(context).clear(this); setImageResource(image.resId) }
        is ImageRenderable.Async -> Glide.with(this@setImageRenderable.context)
            .load(image.url)
            .placeholder(image.fallback.resId)
            .centerCrop()
            .into(this@setImageRenderable)
    }
}
