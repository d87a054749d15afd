/*
 * Holds one content item's id together with its asset and alexandria URLs.
 */
package com.lorroza.android.asset.model

data class ContentItem(
    val id: String,
    val assetUrl: String,
    val alexandriaUrl: String
)
