/*
 * Converts remote past and active subscription summaries into local subscription models. Each
 * public list function maps every element through the private fromCommerce overload that matches
 * its element type, and returns an empty list for empty input. The customerId argument is written
 * onto every converted item, so all results are tied to that one customer. Both overloads copy the
 * same identity, price and billing fields. Past subscriptions add lastActivityOn and status, while
 * active ones add renewsOn instead. Raw timestamps are wrapped in Joda DateTime objects.
 */
package com.lorroza.android.commerce.business.crm

import com.lorroza.android.commerce.external.api.model.crm.ActiveSubscriptions
import com.lorroza.android.commerce.external.api.model.crm.PastSubscriptions
import com.lorroza.android.commerce.model.crm.CustomerActiveSubscription
import com.lorroza.android.commerce.model.crm.CustomerPastSubscription

import org.joda.time.DateTime

fun fromCommerceSubscriptionPastSummaries(pastSummaries: List<PastSubscriptions>, customerId: String): List<CustomerPastSubscription> {
    return pastSummaries.map { fromCommerce(it, customerId) }
}

private fun fromCommerce(pastSubscriptions: PastSubscriptions, customerId: String): CustomerPastSubscription {
    val subscription = CustomerPastSubscription()
    subscription.id = pastSubscriptions.id
    subscription.customerId = customerId
    subscription.subscribableName = pastSubscriptions.subscribableName
    subscription.subtotal = pastSubscriptions.subtotal

    // The billing period is split into two flat fields: the cadence number and the unit stored by
    // its name string rather than as the unit object.
    subscription.billingPeriodCadence = pastSubscriptions.billingPeriod.value
    subscription.billingPeriodTimePeriod = pastSubscriptions.billingPeriod.unit.name
    subscription.numBillingCycles = pastSubscriptions.numBillingCycles
    subscription.numCompletedBillingCycles = pastSubscriptions.numCompletedBillingCycles

    // Joda's DateTime(Object) constructor converts the raw value through its registered instant
    // converters and throws IllegalArgumentException for unsupported types.
    subscription.createdOn = DateTime(pastSubscriptions.createdOn)
    subscription.lastActivityOn = DateTime(pastSubscriptions.lastActivityOn)
    // Only past subscriptions carry a status; active ones record renewsOn instead.
    subscription.status = pastSubscriptions.status
    return subscription
}


fun fromCommerceSubscriptionActiveSummaries(activeSummaries: List<ActiveSubscriptions>, customerId: String): List<CustomerActiveSubscription> {
    return activeSummaries.map { fromCommerce(it, customerId) }
}


/**
 * This overload mirrors the past-subscription mapping, and Kotlin picks it over the other
 * fromCommerce by the ActiveSubscriptions parameter type.
 */
private fun fromCommerce(activeSubscriptions: ActiveSubscriptions, customerId: String): CustomerActiveSubscription {
    val subscription = CustomerActiveSubscription()
    subscription.id = activeSubscriptions.id
    subscription.customerId = customerId
    subscription.subscribableName = activeSubscriptions.subscribableName
    subscription.subtotal = activeSubscriptions.subtotal

    subscription.billingPeriodCadence = activeSubscriptions.billingPeriod.value
    subscription.billingPeriodTimePeriod = activeSubscriptions.billingPeriod.unit.name
    subscription.numBillingCycles = activeSubscriptions.numBillingCycles
    subscription.numCompletedBillingCycles = activeSubscriptions.numCompletedBillingCycles

    subscription.createdOn = DateTime(activeSubscriptions.createdOn)
    subscription.renewsOn = DateTime(activeSubscriptions.renewsOn)
    return subscription
}
