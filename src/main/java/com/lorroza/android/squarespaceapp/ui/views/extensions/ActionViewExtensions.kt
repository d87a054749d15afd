package com.lorroza.android.squarespaceapp.ui.views.extensions

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuItem

import androidx.annotation.MenuRes
import androidx.appcompat.widget.TooltipCompat

/**
 * Inflate a menu resource provided a [MenuRes] and a [Menu].
 *
 * @throws UnsupportedOperationException If the [Context] is not an instance of an [Activity]
 * @see MenuInflater.inflate
 */
fun Context.inflateMenu(@MenuRes resId: Int, menu: Menu) {
    // Only an Activity provides a menuInflater, so an application or other context throws here.
    val inflater = (this as? Activity)?.menuInflater ?: throw UnsupportedOperationException(
        "${Activity::class.simpleName} context is required when inflating a menu resource into " +
            "a ${Menu::class.simpleName}."
    )
    inflater.inflate(resId, menu)
}

/**
 * Configure a [MenuItem] by setting up the [View] provided by [MenuItem.getActionView].
 * This extension prevents boilerplate code by setting the tooltip (shown on long press) and
 * the click listener to the [onClickListener] function.
 */
fun MenuItem.configureActionView(onClickListener: (menuItem: MenuItem) -> Unit) {
    // Items without an action view are left unchanged.
    val actionView = actionView ?: return
    if (this.actionView == null) return

    // TooltipCompat also shows the title on long press on API levels without native tooltips.
    TooltipCompat.setTooltipText(actionView, title)
    // The callback receives the menu item rather than the clicked view.
    actionView.setOnClickListener {
        onClickListener(this)
    }
}
