/*
 * Carries the single formatted tax line shown under the taxes setting.
 */
package com.lorroza.android.commerce.pos.settings

data class PosSettingsTaxRenderable(
    val taxInfo: String
)
