/*
 * Builds visibility-lookup error text around the string form of HomeCardType.SUGGESTED_ACTIONS, so
 * renaming that entry changes the message.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.views.HomeCardType

object ObserveSuggestedActionsCardVisibilityErrorMessage : () -> String {
    override fun invoke(): String = "Error looking up ${HomeCardType.SUGGESTED_ACTIONS} card visibility"
}
