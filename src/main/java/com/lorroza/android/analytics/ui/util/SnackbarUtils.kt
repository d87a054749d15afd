/*
 * Shows long-duration snackbars in a coordinator layout, restyled with the theme background colour
 * and grey text. showCacheSnackbar also adds a top border and a centred message with an error
 * icon, and picks its text by whether an update time is known. showSnackbar applies only the
 * colours.
 */
package com.lorroza.android.analytics.ui.util

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.extensions.applyTypeface

fun showCacheSnackbar(layout: CoordinatorLayout, updatedOn: String?) {
    val context = layout.context
    // A null updatedOn means no refresh time is known, so the refresh-error message is shown
    // instead.
    val text = updatedOn?.let { context.getString(R.string.detail_last_refreshed, it) }
        ?: context.getString(R.string.refresh_error)
    val snackbar = Snackbar.make(layout, text, Snackbar.LENGTH_LONG)
    val snackbarLayout = snackbar.view
    // snackbar background color
    snackbarLayout.setBackgroundColor(UIUtils.getThemeColor(context, R.attr.defaultBackgroundColor))
    snackbarLayout.setPadding(0, 0, 0, 0)
    // The border is inflated only when the snackbar view is a FrameLayout. Otherwise the snackbar
    // shows without it.
    if (snackbarLayout is FrameLayout) {
        // add border at the top of the snackbar
        LayoutInflater.from(context).inflate(R.layout.top_border, snackbarLayout, true)
    }
    snackbarLayout.findViewById<TextView>(R.id.snackbar_text).apply {
        setTextColor(context.getColor(R.color.dark_gray_300))
        applyTypeface()
        gravity = Gravity.CENTER
        // The error icon is drawn left of the text, spaced by two_units.
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0, 0, 0)
        compoundDrawablePadding =
            context.resources.getDimensionPixelOffset(R.dimen.two_units)
    }
    snackbar.show()
}

fun showSnackbar(layout: CoordinatorLayout, @StringRes messageRes: Int) {
    val context = layout.context
    val snackbar = Snackbar.make(layout, messageRes, Snackbar.LENGTH_LONG)
    snackbar.view.setBackgroundColor(UIUtils.getThemeColor(context, R.attr.defaultBackgroundColor))
    val txt = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
    txt.setTextColor(context.getColor(R.color.dark_gray_300))
    snackbar.show()
}
