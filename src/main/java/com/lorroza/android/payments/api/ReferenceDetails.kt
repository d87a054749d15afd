/*
 * Read-only record of a referenced order: identifiers, creation date, fulfillment status, optional
 * type, shipping name, address, email and phone, and total amount.
 */
package com.lorroza.android.payments.api

import com.lorroza.android.money.Money
import java.util.Date

data class ReferenceDetails(
    val referenceId: String,
    val referenceNumber: String?,
    val createdOn: Date,
    val fulfillmentStatus: FulfillmentStatus,
    val referenceDetailsType: ReferenceDetailsType?,
    val shippingName: Name?,
    val shippingAddress: Address?,
    val email: String?,
    val shippingPhoneNumber: String?,
    val totalAmount: Money
)
