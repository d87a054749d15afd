package com.lorroza.android.commerce.external.api.shipping.labels

/**
 * Root path for the label endpoints, visible only within this file.
 */
private const val BASE_PATH = "/api/commerce/shipping/labels"
