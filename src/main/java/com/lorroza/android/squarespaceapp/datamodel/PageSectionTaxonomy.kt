/*
 * Holds the category list for a PageSection; nothing rejects an empty list.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class PageSectionTaxonomy(
    val categories: List<PageSectionCategory>
)
