/*
 * Groups a page section's categories as a list that nothing here requires to be non-empty.
 */
package com.lorroza.android.products.model

data class PageSectionTaxonomy(
    val categories: List<PageSectionCategory>
)
