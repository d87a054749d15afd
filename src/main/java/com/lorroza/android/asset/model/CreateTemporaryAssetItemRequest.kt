/*
 * Carries an author id and numeric record type for creating a temporary asset item.
 */
package com.lorroza.android.asset.model

data class CreateTemporaryAssetItemRequest(
    val authorId: String,
    val recordType: Int,
)
