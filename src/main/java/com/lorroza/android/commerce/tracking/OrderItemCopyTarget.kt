/*
 * Copy targets on order detail; onOrderItemCopied maps each to an identifier.
 */
package com.lorroza.android.commerce.tracking

enum class OrderItemCopyTarget {
  GIFT_CARD_EMAIL, BILLING_ADDRESS, SHIPPING_ADDRESS, EMAIL, PHONE_NUMBER
}
