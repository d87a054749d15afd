/*
 * Returns fixed error text saying that cached POS settings will be used after a refresh fails.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object RefreshPosSettingsErrorMessage : () -> String {
    override fun invoke(): String = "Error refreshing POS settings. Will use cached values."
}
