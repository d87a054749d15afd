/*
 * Picks the customer name to show for an order in the order list. Point-of-sale shopper orders
 * always get a fixed localized label. Otherwise it uses the trimmed shipping name, then the
 * billing name, then the email, and finally a localized missing-name text.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.SubmissionActorType

import javax.inject.Inject

class OrderCustomerNameHelper @Inject constructor(private val stringResolver: StringResolver) {

    fun getCustomerName(order: Order): String =
        with(order) {
            val shippingName = shippingName.orEmpty().trim()
            val billingName = billingName.orEmpty().trim()
            val email = customerEmail.orEmpty().trim()

            // The actor type is checked first, so a POS shopper order shows the fixed label even
            // when a shipping name is present. Whitespace-only names count as empty because of the
            // trims above.
            when {
                submissionActorType == SubmissionActorType.POS_SHOPPER -> {
                    stringResolver.getString(R.string.order_list_item_pos_customer_name)
                }
                shippingName.isEmpty() -> when {
                    billingName.isNotEmpty() -> {
                        billingName
                    }
                    email.isNotEmpty() -> {
                        email
                    }
                    else -> {
                        stringResolver.getString(R.string.order_list_item_missing_customer_name)
                    }
                }
                else -> shippingName
            }
        }
}
