package com.lorroza.android.products.model

/**
 * The result of a paginated query against a set of Products.
 */
data class PaginatedProducts(val products: List<Product>, val nextPageCursor: String?)
