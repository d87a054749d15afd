/*
 * Links a page title to its collection, website and taxonomy categories.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class PageSection(
    val collectionId: String,
    val websiteId: String,
    val pageTitle: String,
    val taxonomy: PageSectionTaxonomy
)
