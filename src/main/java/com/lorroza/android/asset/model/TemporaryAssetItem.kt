/*
 * Pairs a content item id with its media processing state as a raw Int.
 */
package com.lorroza.android.asset.model

data class TemporaryAssetItem(
    val contentItemId: String,
    val mediaProcessingState: Int,
)
