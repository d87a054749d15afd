/*
 * Pairs a string resource id that describes a failure with whether a retry is offered.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

data class DisplayableError(val isRetryable: Boolean, val failureReasonId: Int)
