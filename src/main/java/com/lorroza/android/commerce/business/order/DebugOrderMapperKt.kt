/*
 * Holds the placeholder values that DebugOrderMapper writes into an order. They are internal, so
 * only this module can reach them. The JvmName annotation fixes the name of the generated Java
 * class for these top-level constants.
 */
@file:JvmName("DebugOrderMapperKt")

package com.lorroza.android.commerce.business.order

internal const val STRING_ID = "12345"
internal const val LONG_ID = 12345L
internal const val CARRIER = "Sled pulling dogs"
internal const val SHIPPING_OPTION = "test shipping option"
internal const val CUSTOM_SALE_CODE = 6
internal const val FORM_LABEL_1 = "test form label 1"
internal const val FORM_LABEL_2 = "test form label 2"
internal const val FORM_VALUE_1 = "test form value 1"
internal const val FORM_VALUE_2 = "test form value 2"
internal const val TRACKING_NUMBER = "123456789"
internal const val THIRD_PARTY_CUSTOM_INTEGRATION = "My Extension"
internal const val EXTERNAL_ORDER_NUMBER = "00123"
internal const val RECIPIENT_EMAIL = "erecipientemail@example.com"
internal const val NAME = "test item name"
internal const val VARIANT_OPTIONS = "variant 1, variant 2"
internal const val PRODUCT_TYPE_GIFT_CARD = 4
internal const val PRODUCT_NAME_GIFT_CARD = "My Gift Card Item"
internal const val FULFILLMENT_INSTRUCTION = "test fulfillment instruction"
/**
 * Used as the amount of the added discount and of the added tax and its Money. It is also used for
 * the gift card and refund totals when these are not positive.
 */
internal const val TWENTY_LONG = 20L
internal const val US_CURRENCY_CODE = "USD"
internal const val DISCOUNT_NAME = "March sale"
internal const val DISCOUNT_CODE = "MARCH20"
internal const val TAX_RATE = 6.25
