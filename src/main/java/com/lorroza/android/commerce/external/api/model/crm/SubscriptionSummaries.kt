package com.lorroza.android.commerce.external.api.model.crm

/**
 * A container for lists of active and past subscriptions.
 * @param activeSummaries a list of active subscriptions
 * @param pastSummaries a list of past subscriptions
 */
data class SubscriptionSummaries (
        val activeSummaries: List<ActiveSubscriptions>,
        val pastSummaries: List<PastSubscriptions>
)
