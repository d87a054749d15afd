package com.lorroza.android.siteconfig.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The upper-case SerializedName keys must match the payload; the Kotlin property names can change
 * independently of them.
 */
data class EnabledFeatures(
    /**
     * Indicates if the site is commerce enabled.
     */
    @SerializedName("COMMERCE") val commerce: Boolean,
    /**
     * Indicates if the site supports limited-use discounts.
     */
    @SerializedName("LIMITED_USE_DISCOUNTS") val limitedUseDiscounts: Boolean,
    /**
     * Indicates if the site supports auto-triggered discounts.
     */
    @SerializedName("AUTO_TRIGGERED_DISCOUNTS") val autoTriggeredDiscounts: Boolean
)
