/*
 * Maps a POS settings API response plus a website id into the Room row shape. Every field copies
 * across unchanged except the tax interpretation, which is reduced to a single boolean.
 */
package com.lorroza.android.commerce.pos.settings.generic

import com.lorroza.android.commerce.pos.api.settings.PosSettingsResponse
import com.lorroza.android.commerce.pos.api.settings.TaxInterpretation
import javax.inject.Inject

class PosSettingsEntityConverter @Inject constructor() {

    /**
     * websiteId is taken from the argument rather than the response, and it becomes the row's
     * primary key.
     */
    fun convertToEntity(posSettings: PosSettingsResponse, websiteId: String): PosSettingsEntity {
        return PosSettingsEntity(
            websiteId = websiteId,
            taxesConfigured = posSettings.taxesConfigured,
            taxIncluded = posSettings.taxInterpretation.convertFromTaxInterpretation(),
            mailingListConnected = posSettings.mailingListConnected,
            mailingListDescription = posSettings.mailingListDescription,
            multipleQuantityAllowedForServices = posSettings.multipleQuantityAllowedForServices,
            testModeOn = posSettings.testModeOn,
            posEnabled = posSettings.posEnabled,
            posAvailable = posSettings.posAvailable
        )
    }

    /**
     * This is an exhaustive when with no else branch: TAX_INCLUSIVE gives taxIncluded true, and
     * TAX_EXCLUSIVE gives false. A new TaxInterpretation constant must be handled here before this
     * compiles.
     */
    private fun TaxInterpretation.convertFromTaxInterpretation(): Boolean {
        return when (this) {
            TaxInterpretation.TAX_INCLUSIVE -> true
            TaxInterpretation.TAX_EXCLUSIVE -> false
        }
    }

}
