/*
 * Wraps a list of the latest subscription order summaries.
 */
package com.lorroza.android.commerce.external.api.model.crm

data class RemoteSubscriptionOrderSummaries(
    val latestOrderSummaries: List<RemoteSubscriptionOrderSummary>
)
