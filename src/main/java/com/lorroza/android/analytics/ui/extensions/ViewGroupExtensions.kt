/*
 * Walks a view group's direct children; applyFont recurses through nested groups so every TextView
 * at any depth gets the default typeface.
 */
package com.lorroza.android.analytics.ui.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

fun ViewGroup.forEachChild(func: (view: View) -> Unit) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        func.invoke(child)
    }
}

fun ViewGroup.applyFont() {
    forEachChild {
        when (it) {
            is ViewGroup -> it.applyFont()
            is TextView -> it.applyTypeface()
        }
    }
}
