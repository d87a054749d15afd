/*
 * Carries one nullable list identifier, which callers must null-check before use.
 */
package com.lorroza.android.commerce.pos.api.settings

data class StoreSettingsResponse(
        val campaignsSelectedListId: String?)
