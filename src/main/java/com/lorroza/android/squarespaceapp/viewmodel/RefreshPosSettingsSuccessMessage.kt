/*
 * Returns fixed text reporting that the POS settings were updated.
 */
package com.lorroza.android.squarespaceapp.viewmodel

object RefreshPosSettingsSuccessMessage : () -> String {
    override fun invoke(): String = "Updated pos settings"
}
