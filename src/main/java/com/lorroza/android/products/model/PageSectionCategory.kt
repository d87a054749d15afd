/*
 * One category entry holding only its description text, listed by PageSectionTaxonomy.
 */
package com.lorroza.android.products.model

data class PageSectionCategory(
    val description: String
)
