/*
 * Holds one page of asset records with previous and next cursors, a total count and a search id.
 */
package com.lorroza.android.asset.model

data class AssetLibrary(
    val previous: String,
    val next: String,
    val total: Int,
    val searchId: String,
    val assetRecords: List<AssetRecord>
)  {
    companion object {
        /**
         * Builds a library with empty strings, zero total and no records.
         */
        fun empty(): AssetLibrary {
            return AssetLibrary("", "", 0, "", listOf())
        }
    }
}
