package com.lorroza.android.commerce.pos.settings.payment

/**
 * Square OAuth connection status.
 */
internal enum class SquareConnectionStatus {
    /**
     * Internal to this module; describes the Square OAuth connection state.
     */
    CONNECTED,
    DISCONNECTED,
    CONNECTING
}
