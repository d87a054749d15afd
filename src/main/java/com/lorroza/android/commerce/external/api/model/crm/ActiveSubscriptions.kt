/*
 * Holds one active subscription: the subscribed item's name, its subtotal and billing period,
 * total and completed billing cycle counts, and creation and renewal dates kept as plain strings.
 */
package com.lorroza.android.commerce.external.api.model.crm

import com.lorroza.android.money.Money
import com.lorroza.android.squarespaceapi.inventory.model.RemoteBillingPeriod

data class ActiveSubscriptions(
    val id: String,
    val subscribableName: String,
    val subtotal: Money,
    val billingPeriod: RemoteBillingPeriod,
    val numBillingCycles: Int,
    val numCompletedBillingCycles: Int,
    val createdOn: String,
    val renewsOn: String
)
