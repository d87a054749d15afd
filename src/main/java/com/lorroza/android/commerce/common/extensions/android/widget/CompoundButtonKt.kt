package com.lorroza.android.commerce.common.extensions.android.widget

import android.widget.CompoundButton

/**
 * Set the checked state such that the listener isn't notified of the state change.
 */
fun CompoundButton.setCheckedWithoutCallbacks(
    checked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener
) {
    // Detaching the listener first keeps the isChecked change below from reaching it.
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
