/*
 * Pairs lists of tag and category strings in one Serializable value.
 */
package com.lorroza.android.products.model

import java.io.Serializable

data class ProductOrganization(
        val tags: List<String>,
        val categories: List<String>
): Serializable
