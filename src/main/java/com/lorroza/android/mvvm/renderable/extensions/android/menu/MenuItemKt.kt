/*
 * Sets the checked state on a menu item and on its action view when that view is Checkable.
 */
@file:JvmName("MenuItemKt")

package com.lorroza.android.mvvm.renderable.extensions.android.menu

import android.view.MenuItem
import android.widget.Checkable

var MenuItem.isActionViewChecked: Boolean
    get() = isChecked
    set(value) {
        isChecked = value
        (actionView as? Checkable)?.let { it.isChecked = value }
    }
