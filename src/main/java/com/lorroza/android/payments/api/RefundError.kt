/*
 * Refund failure carrying a typed error kind, numeric code and status text.
 */
package com.lorroza.android.payments.api

data class RefundError(
    val message: RefundErrorType,
    val code: Int,
    val status: String
)
