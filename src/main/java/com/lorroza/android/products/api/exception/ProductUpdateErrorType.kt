/*
 * Failure categories for product updates; UNKNOWN covers unrecognized or missing types.
 */
package com.lorroza.android.products.api.exception

enum class ProductUpdateErrorType {

    NEGATIVE_STOCK_LEVEL,

    PRODUCT_NOT_FOUND,

    INVALID_SKU_FOR_PRODUCT_TYPE,

    UNKNOWN
}
