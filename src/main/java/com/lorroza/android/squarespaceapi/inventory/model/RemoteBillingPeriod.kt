/*
 * Pairs a count with a BillingPeriodUnit to give one billing period.
 */
package com.lorroza.android.squarespaceapi.inventory.model

data class RemoteBillingPeriod(val value: Int, val unit: BillingPeriodUnit)
