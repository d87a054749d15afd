/*
 * Pairs a content item id with a system data id to finalize a temporary asset item.
 */
package com.lorroza.android.asset.model

data class FinalizeTemporaryAssetItemRequest(
    val contentItemId: String,
    val systemDataId: String
)
