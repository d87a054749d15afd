/*
 * Describes one asset by type, source, URL, logical path and numeric metadata.
 */
package com.lorroza.android.asset.model

data class AssetRecord(
    val id: String,
    val assetType: String,
    val assetSource: String,
    val assetUrl: String,
    val tags: List<String> = listOf(),
    val categories: List<String> = listOf(),
    val logicalPath: String,
    val numericMetadata: NumericMetadata
)
