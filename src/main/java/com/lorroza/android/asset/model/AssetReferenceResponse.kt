/*
 * Lists media items, each pairing an id with an asset URL.
 */
package com.lorroza.android.asset.model

/**
 * Defaults to no media when none is given.
 */
data class AssetReferenceResponse(val media: List<MediaItem> = emptyList()) {
    data class MediaItem(
        val id: String,
        val assetUrl: String,
    )
}
