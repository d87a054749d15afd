/*
 * Wraps the block category list under a single categories field.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

data class Categories(
    val categories: List<Category>
)
