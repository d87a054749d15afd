/*
 * Describes one image asset by its url and integer height and width.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class ThumbnailAsset(val url: String,
                          val height: Int,
                          val width: Int)
