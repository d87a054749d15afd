/*
 * Adds a text-only dialog button whose clicks run EmptyListener, which does nothing.
 */
package com.lorroza.android.analytics.ui.extensions

import androidx.appcompat.app.AlertDialog

fun AlertDialog.setButton(whichButton: Int, text: CharSequence) {
    this.setButton(whichButton, text, EmptyListener)
}
