/*
 * Sets the checked state while the listener is detached, so no callback fires, then attaches the
 * given listener.
 */
package com.lorroza.android.inventory.legacy.common.extensions.android.widget

import android.widget.CompoundButton

fun CompoundButton.setCheckedWithoutCallbacks(
    checked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener
) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
