/*
 * Builds visibility-lookup error text around the string form of HomeCardType.RECENTS, so renaming
 * that entry changes the message.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.views.HomeCardType

object ObserveRecentsCardVisibilityErrorMessage : () -> String {
    override fun invoke(): String = "Error looking up ${HomeCardType.RECENTS} card visibility"
}
