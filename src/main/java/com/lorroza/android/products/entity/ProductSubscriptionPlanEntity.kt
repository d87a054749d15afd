package com.lorroza.android.products.entity

/**
 * Pairs a plan version with a billing cycle count and period.
 */
data class ProductSubscriptionPlanEntity(
        val planVersionId: String,
        val numBillingCycles: Int,
        val billingPeriod: BillingPeriodEntity
)
