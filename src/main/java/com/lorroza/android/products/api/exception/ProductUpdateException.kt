package com.lorroza.android.products.api.exception

/**
 * Exception capturing a failure to update a product to the server.
 * Failures to parse details or error types will result in fallback strings/values.
 *
 * @param details [String] representing the reason for the error failure, either captured from the exception response, or if that is not available a fallback string
 * @param errorType [ProductUpdateErrorType] representing the reason for the error failure, either parsed from the error exception response, or if that is not available [ProductUpdateErrorType.UNKNOWN] by default
 */
data class ProductUpdateException(
    val details: String,
    val errorType: ProductUpdateErrorType
) : Exception()
