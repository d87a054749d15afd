/*
 * Loads images into ImageViews through Glide, scoped to the view's context, returning Glide's view
 * target.
 */
package com.lorroza.android.squarespaceapp.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.ViewTarget

fun ImageView.setImageResourceWithGlide(@DrawableRes imageRes: Int?) = withGlide { load(imageRes) }

/**
 * The lambda picks the source on the RequestManager; into(this) then binds the request to this
 * view.
 */
fun <T: ImageView, R> T.withGlide(func: RequestManager.() -> RequestBuilder<R>): ViewTarget<ImageView, R> =
    Glide.with(context).func().into(this)
