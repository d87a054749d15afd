/*
 * Sets a toggle's checked state with listeners detached, so the change doesn't fire them, then
 * installs the given listener, replacing any previous one.
 */
package com.lorroza.android.commerce.util

import android.widget.CompoundButton

fun CompoundButton.setCheckedWithoutCallbacks(checked: Boolean, listener: (CompoundButton, Boolean) -> Unit) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}

fun CompoundButton.setCheckedWithoutCallbacks(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
