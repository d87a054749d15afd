/*
 * Gathers point-of-sale settings: squareSettings, tax configuration and interpretation,
 * mailing-list state and several on/off flags for test mode, availability and service quantities.
 * mailingListDescription is the only nullable field, so callers must handle it being absent.
 */
package com.lorroza.android.commerce.pos.api.settings

data class PosSettingsResponse(
        val squareSettings: SquareSettings,
        val taxesConfigured: Boolean,
        val taxInterpretation: TaxInterpretation,
        val mailingListConnected: Boolean,
        val mailingListDescription: String?,
        val multipleQuantityAllowedForServices: Boolean,
        val testModeOn: Boolean,
        val posEnabled: Boolean,
        val posAvailable: Boolean)
