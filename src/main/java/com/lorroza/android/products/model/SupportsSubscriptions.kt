/*
 * Exposes a nullable subscription plan, implemented by ServiceProduct.
 */
package com.lorroza.android.products.model

interface SupportsSubscriptions {
    val subscriptionPlan: ProductSubscriptionPlan?
}
