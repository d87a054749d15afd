/*
 * Holds one past subscription with the same name, subtotal, billing period and cycle counts as an
 * active one, but with a last-activity date and a status string in place of a renewal date.
 */
package com.lorroza.android.commerce.external.api.model.crm

import com.lorroza.android.money.Money
import com.lorroza.android.squarespaceapi.inventory.model.RemoteBillingPeriod

data class PastSubscriptions(
    val id: String,
    val subscribableName: String,
    val subtotal: Money,
    val billingPeriod: RemoteBillingPeriod,
    val numBillingCycles: Int,
    val numCompletedBillingCycles: Int,
    val createdOn: String,
    val lastActivityOn: String,
    val status: String
)
