/*
 * Carries product and plan version ids, a billing period and a cycle count.
 */
package com.lorroza.android.squarespaceapi.inventory.model

data class RemoteSubscriptionPlan(
    val productId: String,
    val billingPeriod: RemoteBillingPeriod,
    val planVersionId: String,
    val numBillingCycles: Int
)
