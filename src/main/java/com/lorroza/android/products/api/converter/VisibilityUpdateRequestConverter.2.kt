package com.lorroza.android.products.api.converter

/**
 * The 'Z' is quoted literal text, so the formatter writes no real offset.
 */
private const val VISIBLE_ON_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
