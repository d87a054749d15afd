/*
 * Describes a subscription plan by version, billing cycle count and billing period, whose columns
 * get a billingPeriod_ prefix.
 */
package com.lorroza.android.products.entity

import androidx.room.Embedded

data class ProductSubscriptionPlanEntity(
        val planVersionId: String,
        val numBillingCycles: Int,
        @Embedded(prefix = "billingPeriod_")
        val billingPeriod: BillingPeriodEntity
)
