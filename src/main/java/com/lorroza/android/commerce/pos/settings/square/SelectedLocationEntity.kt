package com.lorroza.android.commerce.pos.settings.square

/**
 * Holds the currently chosen Square payment location for a site.
 */
data class SelectedLocationEntity(
    val websiteId: String,
    val locationId: String
)
