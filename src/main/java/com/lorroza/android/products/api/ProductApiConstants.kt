/*
 * Private path fragments and query strings for building product API URLs, with the versioned bases
 * derived from BASE_PATH. JvmName gives Java callers the facade class name ProductApiKt.
 */
@file:JvmName("ProductApiKt")

package com.lorroza.android.products.api

/**
 * Constants used for the product api.
 */

private const val BASE_PATH = "/api"

private const val BASE_PATH_V2 = "$BASE_PATH/2"

private const val BASE_PATH_V3 = "$BASE_PATH/3"

private const val COMMERCE_PATH = "/commerce"

private const val COMMONDATA_PATH = "/commondata"

private const val BFF_V1 = "/api/mobile-gateway/v1"

/**
 * ProductApi's getProducts paths repeat this same query string as a literal.
 */
private const val EXTRA_PRODUCTS_PARAMS = "?includeAdditionalInfo=false&includeDescription=false"

private const val SAVE_COLLECTION_FIELDS = "&enabled=true"
