/*
 * Builds visibility-lookup error text around the string form of HomeCardType.SET_UP_POS, so
 * renaming that entry changes the message.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.views.HomeCardType

object ObserveSetUpPosCardVisibilityErrorMessage : () -> String {
    override fun invoke(): String = "Error looking up ${HomeCardType.SET_UP_POS} card visibility"
}
