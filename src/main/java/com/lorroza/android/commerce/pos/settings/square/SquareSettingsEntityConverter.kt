/*
 * Copies API Square settings into the stored entity, stamping it with the website id that becomes
 * its primary key.
 */
package com.lorroza.android.commerce.pos.settings.square

import com.lorroza.android.commerce.pos.api.settings.SquareSettings

import javax.inject.Inject

class SquareSettingsEntityConverter @Inject constructor() {

    fun convertToEntity(squareSettings: SquareSettings, websiteId: String) = SquareSettingsEntity(
            websiteId = websiteId,
            isConnected = squareSettings.connected,
            email = squareSettings.email)
}
