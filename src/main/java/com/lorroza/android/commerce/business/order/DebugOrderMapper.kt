/*
 * Fills an Order with placeholder debug values when the injected useDebugOrderDetail flag is set,
 * and otherwise hands the order back untouched. The single method changes the given order in place
 * and returns that same instance. Every placeholder comes from the constants in
 * DebugOrderMapperKt. Some fields are overwritten outright, others only when empty, and an extra
 * item, discount and tax are appended.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.db.entities.OrderDiscountEntity
import com.lorroza.android.commerce.db.entities.OrderTaxEntity
import com.lorroza.android.commerce.external.api.model.order.FormFieldType
import com.lorroza.android.commerce.model.order.FormFieldData
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.OrderItem
import com.lorroza.android.commerce.model.order.SubmissionActorType
import com.lorroza.android.money.isGreaterThanZero
import com.lorroza.android.squarespaceapi.inventory.model.Money
import javax.inject.Inject

/**
 * This mapper adds dummy data to an order,
 * this data is not useful to the customer and is only for debugging purposes
 */
class DebugOrderMapper @Inject constructor(
    private val useDebugOrderDetail: Boolean
) {

    fun toDebugOrderIfEnabled(order: Order): Order {
        // When the flag is off, the argument itself is returned with no field changed.
        if (!useDebugOrderDetail) return order
        order.fulfillmentInstruction = FULFILLMENT_INSTRUCTION
        order.isRequiresShipping = true
        if (order.shippingLabelId.isNullOrEmpty()) {
            order.shippingLabelId = STRING_ID
        }
        // These elvis assignments keep any value already present and fill only nulls; unlike the
        // label id check above, an empty string counts as present here.
        order.shippingOption = order.shippingOption ?: SHIPPING_OPTION
        order.extensionName = order.extensionName ?: THIRD_PARTY_CUSTOM_INTEGRATION
        order.externalOrderNumber = order.externalOrderNumber ?: EXTERNAL_ORDER_NUMBER
        order.submissionActorType = order.submissionActorType ?: SubmissionActorType.POS_SHOPPER

        // Replaces any existing form fields with exactly two placeholder entries, one per field
        // type, with ids "1" and "2".
        order.formFields = listOf(
            FormFieldData().apply {
                label = FORM_LABEL_1
                value = FORM_VALUE_1
                fieldId = "1"
                fieldType = FormFieldType.TEXTAREA
            },
            FormFieldData().apply {
                label = FORM_LABEL_2
                value = FORM_VALUE_2
                fieldId = "2"
                fieldType = FormFieldType.LIKERT
            }
        )
        order.trackingNumber = TRACKING_NUMBER
        // Uses isNullOrBlank, so a carrier name of only spaces is also replaced, whereas the
        // tracking number above is overwritten unconditionally.
        if (order.carrierName.isNullOrBlank()) {
            order.carrierName = CARRIER
        }
        // Product type and variant options are overwritten on every existing item. This loop runs
        // before the gift card item is appended, so that item keeps its own product type and gets
        // no variant options.
        order.items.forEach { orderItem ->
            orderItem.recipientEmail = orderItem.recipientEmail ?: RECIPIENT_EMAIL
            orderItem.name = orderItem.name ?: NAME
            orderItem.productType = CUSTOM_SALE_CODE
            orderItem.variantOptions = VARIANT_OPTIONS
        }

        // Appended on every enabled call with no duplicate check, so mapping the same order twice
        // adds two gift card items; the discount and tax below behave the same way.
        order.items.add(
            OrderItem().also { orderItem ->
                orderItem.id = STRING_ID
                orderItem.quantity = 1
                orderItem.name = PRODUCT_NAME_GIFT_CARD
                orderItem.recipientEmail = "test-recepient-user@example.com"
                orderItem.productType = PRODUCT_TYPE_GIFT_CARD
            }
        )

        order.discounts.add(
            OrderDiscountEntity(
                orderId = order.id,
                discountName = DISCOUNT_NAME,
                description = "",
                discountAmount = TWENTY_LONG,
                discountCurrencyCode = US_CURRENCY_CODE,
                discountCode = DISCOUNT_CODE
            )
        )

        // Set only when isGreaterThanZero reports false, so an existing positive gift card total
        // is kept; refundTotal below follows the same rule.
        if (!order.giftCardTotal.isGreaterThanZero()) {
            order.giftCardTotal = Money(US_CURRENCY_CODE, TWENTY_LONG)
        }

        order.taxes.add(
            OrderTaxEntity(
                orderId = order.id,
                description = "desc",
                amount = TWENTY_LONG,
                currencyCode = US_CURRENCY_CODE,
                rate = TAX_RATE
            ).also { tax ->
                tax.tax = Money(US_CURRENCY_CODE, TWENTY_LONG)
            }
        )

        if (!order.refundTotal.isGreaterThanZero()) {
            order.refundTotal = Money(US_CURRENCY_CODE, TWENTY_LONG)
        }
        return order
    }
}
