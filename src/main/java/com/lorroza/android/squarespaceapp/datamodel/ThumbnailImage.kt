/*
 * Wraps the ThumbnailAsset list for an image; the list may be empty.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class ThumbnailImage(val assetUrls: List<ThumbnailAsset>)
