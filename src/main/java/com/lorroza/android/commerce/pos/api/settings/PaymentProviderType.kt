package com.lorroza.android.commerce.pos.api.settings

/**
 * The payment provider a POS payment or setting belongs to. [value] is the server's spelling, the
 * same as the constant's name, so the enum also serves as a path segment.
 */
enum class PaymentProviderType(val value: String) {
    SQUARE("SQUARE")
}
