package com.lorroza.android.commerce.ui.presenter.order

/**
 * Placeholder that gets replaced with a product id inside PRODUCT_DEEPLINK_URI.
 */
private const val TEMPLATE_VAR_PRODUCT_ID = "{productId}"

private const val PRODUCT_DEEPLINK_URI = "app://inventory/product/{productId}"
