/*
 * A shared dialog click listener that ignores every click, given to buttons that need no action.
 */
package com.lorroza.android.analytics.ui.extensions

import android.content.DialogInterface

internal object EmptyListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
