/*
 * Turns Square settings into a PaymentSettingsRenderable. Only the connection flag is read. A
 * connected account gets a "connected" subtitle and a click that opens Square settings. Otherwise
 * the row shows a connect title, no subtitle, and a click that starts OAuth.
 */
package com.lorroza.android.commerce.pos.settings.payment

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsWithLocations
import javax.inject.Inject

class PaymentSettingsConverter @Inject constructor(
    val stringResolver: StringResolver
) {

    fun convert(
        settings: SquareSettingsWithLocations,
        launchOauth: () -> Unit,
        launchSquareSettings: () -> Unit
    ): PaymentSettingsRenderable {
        // The locations in SquareSettingsWithLocations are not used. Both branches return
        // isLoading false.
        return if (settings.settingsEntity.isConnected) {
            PaymentSettingsRenderable(
                isLoading = false,
                squareAccountTitle = stringResolver.getString(R.string.square_settings_title),
                squareAccountSubtitle = stringResolver.getString(R.string.square_settings_connected)
            ).apply {
                // The callback is assigned after construction because it is not a constructor
                // property. If it is left unset, a click throws.
                onAccountClicked = launchSquareSettings
            }
        } else {
            PaymentSettingsRenderable(
                isLoading = false,
                squareAccountTitle = stringResolver.getString(R.string.square_settings_connect_button),
                squareAccountSubtitle = null
            ).apply {
                this.onAccountClicked = launchOauth
            }
        }
    }
}
