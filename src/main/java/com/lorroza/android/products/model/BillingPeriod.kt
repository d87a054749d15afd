/*
 * Serializable value pairing an integer cadence with a TimePeriod, constructible only within this
 * module.
 */
package com.lorroza.android.products.model

import java.io.Serializable

data class BillingPeriod internal constructor(
        val cadence: Int,
        val timePeriod: TimePeriod
) : Serializable
