/*
 * Label tap targets that onShippingLabelItemClicked maps one-to-one to identifier strings.
 */
package com.lorroza.android.commerce.tracking

enum class ShippingLabelTapType { ADDRESS, TRACKING_NUMBER, PRINT_LABEL, CANCEL_PRINT_LABEL }
