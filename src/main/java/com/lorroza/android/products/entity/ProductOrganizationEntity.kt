/*
 * Holds a product's tags and categories as two separate string lists.
 */
package com.lorroza.android.products.entity

data class ProductOrganizationEntity(
        val tags: List<String>,
        val categories: List<String>
)
