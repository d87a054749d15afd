/*
 * Names the order detail elements a tap can target, from addresses and contact details to refund,
 * invoice and shipping-label actions.
 */
package com.lorroza.android.commerce.tracking

enum class OrderDetailTapTarget {
    SHIPPING_ADDRESS,
    BILLING_ADDRESS,
    PHONE_NUMBER,
    EMAIL,
    MESSAGE,
    PAYMENT,
    TRACKING_NUMBER,
    ACTIVITY,
    INTERNAL_NOTES,
    PRINT_INVOICE,
    RESEND_ORDER_CONFIRMATION_EMAIL,
    RESEND_ORDER_FULFILLED_EMAIL,
    ISSUE_REFUND,
    ORDER_ITEMS,
    SHIPPING_LABEL,
    PRINT_SHIPPING_LABEL
}
