/*
 * Turns a URL template into its thumbnail URL by replacing every {variant} with thumbnail; a
 * string without {variant} comes back unchanged.
 */
package com.lorroza.android.asset.model

fun String.videoThumbnailUrl(): String = replace("{variant}", "thumbnail")
