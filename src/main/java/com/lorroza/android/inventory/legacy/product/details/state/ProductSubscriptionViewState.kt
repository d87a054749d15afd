/*
 * Carries one subscription info string, which is non-null and has no default.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class ProductSubscriptionViewState(
        val subscriptionInfo: String
)
