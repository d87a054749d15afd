/*
 * Shows the generic error view inside the failure layout, or sets it GONE so it takes no space,
 * depending on the flag.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View

class GenericErrorVisibilityHandler(private val fragment: EditorFragment): (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.binding.failedView.genericError.visibility =
            if (show) View.VISIBLE else View.GONE
    }
}
