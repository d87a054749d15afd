/*
 * Models an image source as a Uri, a URL with a resource fallback, or a resource id.
 */
package com.lorroza.android.renderables

sealed class ImageRenderable {
  data class Uri(val uri: android.net.Uri) : ImageRenderable()
  data class Async(val url: String, val fallback: DrawableRes) : ImageRenderable() {
    /**
     * Wraps a plain resource id as the fallback.
     */
    constructor(url: String, fallbackResId: Int) : this(url, DrawableRes(fallbackResId))
  }
  data class DrawableRes(val resId: Int) : ImageRenderable()
}
