/*
 * Groups blocks under a label, with a premium flag and untyped JSON metadata.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonObject

data class Category(
    val label: String,
    val premium: Boolean,
    val meta: JsonObject,
    val blocks: List<Block>
)
