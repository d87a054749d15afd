/*
 * Immutable id and url pair that is compared by value.
 */
package com.lorroza.android.inventory.picker

data class AssetLibraryPickerResponse(
    val id: String,
    val url: String
)
