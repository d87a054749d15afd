package com.lorroza.android.inventory.legacy.tracking

/**
 * Content type associated with an event
 */
object ProductContentType {
    /**
     * A single literal listing the allowed values, not one content type.
     */
    const val CONTENT_TYPE = "[physical, digital, service, giftcard, custom, paywall]"
}
