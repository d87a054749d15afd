/*
 * Builds the shipping-details row for basic-shipping orders and returns null for any other order.
 * The private helpers produce the display text and turn null or blank order fields into null
 * slots. The row's click and long-click handlers capture the order and pass its raw values back
 * through the caller's callbacks. The handlers are attached in apply after the row is constructed,
 * so the row exists before any callback is set.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.common.extensions.model.isBasicShipping
import com.lorroza.android.commerce.common.util.formatAddress
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderShippingInfoRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

class OrderShippingInfoFactory @Inject constructor() {

    fun create(
        order: Order,
        onAddressClick: (address: String) -> Unit,
        onAddressLongClick: (address: String) -> Unit,
        onPhoneNumberClick: (phoneNumber: String) -> Unit,
        onPhoneNumberLongClick: (phoneNumber: String) -> Unit,
        onEmailClick: (email: String, orderNumber: String) -> Unit,
        onEmailLongClick: (email: String) -> Unit,
        onTrackingNumberClick: (url: String) -> Unit,
        onShippingLabelClick: (labelId: String) -> Unit
    ): ListItemRenderable? {
        return if (order.isBasicShipping) {
            ListItemOrderShippingInfoRenderable(
                customerName = getCustomerName(order.shippingName),
                address = getFormattedShippingAddress(order),
                phoneNumber = getPhoneNumber(order),
                email = getEmail(order)?.let(TextRenderable::Literal),
                deliveryOption = TextRenderable.Literal(order.shippingOption),
                carrierName = getCarrierName(order),
                trackingNumber = getTrackingNumber(order),
                isShippingLabelVisible = isShippingLabelVisible(order.shippingLabelId)
            ).apply {
                // This address is formatted without the shipping name and shared by both address
                // handlers. The displayed address instead passes the name to formatAddress, so the
                // two strings can differ.
                val formattedAddress = order.shippingAddress.formatAddress()

                this.onAddressClick = {
                    onAddressClick(formattedAddress)
                }
                this.onAddressLongClick = {
                    onAddressLongClick(formattedAddress)
                }
                this.onPhoneNumberClick = {
                    onPhoneNumberClick(order.shippingPhone)
                }
                this.onPhoneNumberLongClick = {
                    onPhoneNumberLongClick(order.shippingPhone)
                }
                // The email is resolved again at click time with the same fallback as the
                // displayed value, so nothing is sent when it resolves to null.
                this.onEmailClick = {
                    getEmail(order)?.let { email ->
                        onEmailClick(email, order.number)
                    }
                }
                this.onEmailLongClick = {
                    getEmail(order)?.let(onEmailLongClick)
                }
                // This passes the tracking URL, not the displayed tracking number, to the caller.
                this.onTrackingNumberClick = {
                    onTrackingNumberClick(order.trackingUrl)
                }
                this.onShippingLabelClick = {
                    onShippingLabelClick(order.shippingLabelId)
                }
            }
        } else {
            null
        }
    }

    /**
     * A null or blank name gives a null slot rather than empty text.
     */
    private fun getCustomerName(shippingName: String?): TextRenderable? {
        return shippingName?.takeIf { it.isNotBlank() }?.let(TextRenderable::Literal)
    }

    /**
     * The label is visible only when the id has non-whitespace text: null, "" and "  " all hide
     * it.
     */
    private fun isShippingLabelVisible(shippingLabelId: String?): Boolean {
        return !shippingLabelId.isNullOrBlank()
    }

    private fun getFormattedShippingAddress(order: Order): TextRenderable {
        return order.shippingAddress.formatAddress(order.shippingName)
            .let(TextRenderable::Literal)
    }

    private fun getPhoneNumber(order: Order): TextRenderable? {
        return order.shippingPhone?.takeIf { it.isNotBlank() }?.let(TextRenderable::Literal)
    }

    private fun getEmail(order: Order): String? {
        return order.billingEmail?.takeIf { it.isNotBlank() }
            ?: order.shippingEmail?.takeIf { it.isNotBlank() }
            ?: order.customerEmail?.takeIf { it.isNotBlank() }
    }

    private fun getCarrierName(order: Order): TextRenderable? {
        return order.carrierName?.takeIf { it.isNotBlank() }?.let(TextRenderable::Literal)
    }

    private fun getTrackingNumber(order: Order): TextRenderable? {
        return order.trackingNumber?.takeIf { it.isNotBlank() }?.let(TextRenderable::Literal)
    }
}
