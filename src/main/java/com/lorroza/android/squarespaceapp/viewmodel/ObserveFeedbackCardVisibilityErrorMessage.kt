/*
 * Builds visibility-lookup error text around the string form of HomeCardType.FEEDBACK, so renaming
 * that entry changes the message.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.views.HomeCardType

object ObserveFeedbackCardVisibilityErrorMessage : () -> String {
    override fun invoke(): String = "Error looking up ${HomeCardType.FEEDBACK} card visibility"
}
