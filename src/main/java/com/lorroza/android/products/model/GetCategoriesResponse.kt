/*
 * Category names as strings, defaulting to an empty list when none are given.
 */
package com.lorroza.android.products.model

data class GetCategoriesResponse internal constructor(val categories: List<String> = listOf())
