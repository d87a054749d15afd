package com.lorroza.android.squarespaceapi.inventory.model

/**
 * Unit of a subscription's billing period, as named in the API.
 */
enum class BillingPeriodUnit {
    WEEK,
    MONTH
}
