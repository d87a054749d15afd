/*
 * Wraps a single StoreSettingsResponse as the store settings of a site.
 */
package com.lorroza.android.commerce.pos.api.settings

data class SiteSettingsResponse(val storeSettings: StoreSettingsResponse)
