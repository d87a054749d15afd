package com.lorroza.android.products.entity

/**
 * Tags and categories are plain string lists; neither list is nullable.
 */
internal data class ProductOrganizationEntity(
        val tags: List<String>,
        val categories: List<String>
)
