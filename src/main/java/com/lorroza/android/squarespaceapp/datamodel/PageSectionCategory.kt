/*
 * Wraps a single description string; PageSectionTaxonomy holds a list of these.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class PageSectionCategory(
    val description: String
)
