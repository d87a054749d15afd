/*
 * Builds the local delivery info row for the order detail screen, or returns null when the order
 * is not a local delivery. create wraps the customer name, city, full address and fulfillment
 * instruction in text renderables, with two private helpers handling the name and the address. The
 * click and long-click handlers receive the shipping address formatted without the name, while the
 * displayed full address is formatted with the shipping name.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.common.extensions.model.isLocalDelivery
import com.lorroza.android.commerce.common.util.formatAddress
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderLocalDeliveryInfoRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

class OrderLocalDeliveryInfoFactory @Inject constructor() {

    fun create(
        order: Order,
        onAddressClick: (String) -> Unit,
        onAddressLongClick: (String) -> Unit
    ): ListItemRenderable? {
        if (!order.isLocalDelivery) {
            return null
        }

        // A null or blank instruction gives a null renderable rather than an empty text.
        val fulfillmentInstructionRenderable = order.fulfillmentInstruction
            ?.takeIf { it.isNotBlank() }
            ?.let { fulfillmentInstruction -> TextRenderable.Literal(fulfillmentInstruction) }
        return ListItemOrderLocalDeliveryInfoRenderable(
            customerNameRenderable = getCustomerNameRenderable(customerName = order.shippingName),
            deliversToCityRenderable = TextRenderable.Literal(order.shippingCity.orEmpty()),
            deliversToFullAddressRenderable = getFormattedShippingAddressRenderable(order),
            fulfillmentInstructionsRenderable = fulfillmentInstructionRenderable
        ).apply {
            // The address string is computed once when the row is built, and both handlers capture
            // that same value.
            val shippingAddress = order.shippingAddress.formatAddress()
            this.onAddressClick = { onAddressClick(shippingAddress) }
            this.onAddressLongClick = { onAddressLongClick(shippingAddress) }
        }
    }

    private fun getFormattedShippingAddressRenderable(order: Order): TextRenderable {
        val shippingAddressString = order.shippingAddress.formatAddress(order.shippingName)

        return TextRenderable.Literal(shippingAddressString)
    }

    private fun getCustomerNameRenderable(customerName: String?): TextRenderable? {
        // A null or blank name gives a null renderable.
        return customerName?.takeIf { it.isNotBlank() }?.let { TextRenderable.Literal(it) }
    }
}
