package com.lorroza.android.commerce.tracking

/**
 *  On Screen targets tracked on this screen.
 */
enum class FulfillOrderTapTarget {
    /**
     * Ordinals follow declaration order; append new targets to keep existing ones stable.
     */
    SCAN_BARCODE,
    TRACKING_NUMBER,
    CARRIER
}
