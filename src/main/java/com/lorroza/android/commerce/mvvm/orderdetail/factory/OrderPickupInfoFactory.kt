/*
 * Builds the pickup-details row for the order detail list, but only for local-pickup orders; any
 * other order gets null. The row shows the customer name, the shipping option and the fulfillment
 * instruction, each as literal text.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.common.extensions.model.isLocalPickup
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPickupInfoRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

class OrderPickupInfoFactory @Inject constructor() {

    fun create(order: Order): ListItemRenderable? {
        return if (order.isLocalPickup) {
            // The shipping name is used first. A blank one falls through to the billing name, and
            // if both are null or blank the name slot is null.
            val customerName = (order.shippingName?.takeIf { it.isNotBlank() }
                ?: order.billingName?.takeIf { it.isNotBlank() })
                ?.let { TextRenderable.Literal(it) }
            val fulfillmentInstruction = order.fulfillmentInstruction?.takeIf { it.isNotBlank() }
                ?.let { TextRenderable.Literal(it) }
            val shippingOption = TextRenderable.Literal(order.shippingOption)
            ListItemOrderPickupInfoRenderable(
                pickupCustomerName = customerName,
                pickupOptionName = shippingOption,
                pickupOptionInstructions = fulfillmentInstruction
            )
        } else {
            null
        }
    }
}
