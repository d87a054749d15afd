package com.lorroza.android.commerce.external.api.model.order

/**
 * Details on the subscription in an order
 * @param subscriptionId the ID of the subscription that was included in the order
 * @param billingEventId the billing event ID used for the subscription
 */
data class CommerceSubscriptionDetails (
        val subscriptionId: String,
        val billingEventId: String
)
