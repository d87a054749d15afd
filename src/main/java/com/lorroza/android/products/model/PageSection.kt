/*
 * Ties a page title to its collection and website, plus a category taxonomy.
 */
package com.lorroza.android.products.model

data class PageSection(
    val collectionId: String,
    val websiteId: String,
    val pageTitle: String,
    val taxonomy: PageSectionTaxonomy
)
