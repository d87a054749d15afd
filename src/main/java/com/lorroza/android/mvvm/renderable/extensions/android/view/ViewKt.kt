package com.lorroza.android.mvvm.renderable.extensions.android.view

import android.view.View
import com.lorroza.android.mvvm.renderable.ColorRenderable

/**
 * This method sets the background color based on given ColorRenderable
 *
 * @param renderable The Color To render
 *
 * @receiver Any subclass of View to set its color
 */
fun View.renderBackgroundColor(renderable: ColorRenderable) {
    // The color is resolved against this view's own context each time it is rendered.
    setBackgroundColor(renderable.resolve(context))
}
