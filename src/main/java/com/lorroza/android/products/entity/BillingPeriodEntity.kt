/*
 * Immutable value pairing an integer cadence with a time period entity.
 */
package com.lorroza.android.products.entity

data class BillingPeriodEntity(
    val cadence: Int,
    val timePeriod: TimePeriodEntity
)
