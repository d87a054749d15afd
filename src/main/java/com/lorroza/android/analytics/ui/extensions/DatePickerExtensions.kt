/*
 * Stretches a DatePicker's first child to match the picker's width.
 */
package com.lorroza.android.analytics.ui.extensions

import android.view.ViewGroup
import android.widget.DatePicker

fun DatePicker.forceWidth() {
    val view = getChildAt(0)
    view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    view.invalidate()
}
