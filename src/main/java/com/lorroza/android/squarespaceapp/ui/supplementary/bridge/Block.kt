/*
 * Holds one insertable block's label, icon name, search tags and type string.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

data class Block(
    val label: String,
    val icon: String,
    val tags: List<String>,
    val type: String
)
