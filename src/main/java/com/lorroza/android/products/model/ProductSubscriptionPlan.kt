/*
 * Serializable plan giving a plan version id, billing cycle count and billing period.
 */
package com.lorroza.android.products.model

import java.io.Serializable

data class ProductSubscriptionPlan(
    val planVersionId: String,
    val numBillingCycles: Int,
    val billingPeriod: BillingPeriod
): Serializable
