package com.lorroza.android.features.refresh

/**
 * Limits the rate at which features should be refreshed.
 */
enum class FeatureRefreshLimit {
    /**
     * Only refresh features every 2 hours.
     */
    BI_HOURLY,
    /**
     * Only refresh features every 24 hours.
     */
    DAILY,
    /**
     * No limits on refreshing features.
     */
    UNLIMITED,
}
