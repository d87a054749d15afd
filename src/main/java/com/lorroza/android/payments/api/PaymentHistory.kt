/*
 * Wraps a list of payment transactions under the single field result.
 */
package com.lorroza.android.payments.api

data class PaymentHistory(val result: List<PaymentTransaction>)
