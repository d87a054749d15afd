/*
 * Both overloads detach any change listener, set the checked state, then attach the given
 * listener, so this change fires no callback.
 */
package com.lorroza.android.inventory.util

import android.widget.CompoundButton

fun CompoundButton.setCheckedWithoutCallbacks(checked: Boolean, listener: (CompoundButton?, isChecked: Boolean) -> Unit) {
    // Clearing first keeps the next assignment from notifying the old listener.
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}

fun CompoundButton.setCheckedWithoutCallbacks(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
