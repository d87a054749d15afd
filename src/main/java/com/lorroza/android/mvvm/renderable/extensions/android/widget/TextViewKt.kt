package com.lorroza.android.mvvm.renderable.extensions.android.widget

import android.widget.TextView
import com.lorroza.android.mvvm.renderable.ColorRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable

/**
 * This method sets the text of the view with given TextRenderable
 *
 * @param renderable for given text
 *
 * @receiver Any subclass of TextView.
 */
fun TextView.renderText(renderable: TextRenderable) {
    // The text is resolved against this view's context at render time.
    text = renderable.resolve(context)
}

/**
 * This method sets the hint (placeholder) text of the view with given TextRenderable
 *
 * @param renderable for given hint text
 *
 * @receiver Any subclass of TextView.
 */
fun TextView.renderHint(renderable: TextRenderable) {
    hint = renderable.resolve(context)
}

/**
 * This method sets the text color of the view with given ColorRenderable
 *
 * @param renderable for given text color
 *
 * @receiver Any subclass of TextView.
 */
fun TextView.renderTextColor(renderable: ColorRenderable) {
    // The resolved value is converted to Int so the packed-color overload of setTextColor is used.
    setTextColor(renderable.resolve(context).toInt())
}

/**
 * This method sets the hint color of the view with the given ColorRenderable
 *
 * @param renderable for given hint text color
 *
 * @receiver Any subclass of TextView.
 */
fun TextView.renderHintTextColor(renderable: ColorRenderable) {
    // The resolved value is converted to Int, as for the text color, before it is set as the hint
    // color.
    setHintTextColor(renderable.resolve(context).toInt())
}
