/*
 * Immutable value holding one location's id, name, status, type, merchant, currency and
 * card-processing flag.
 */
package com.lorroza.android.commerce.pos.api.settings

data class SquareLocation(
        val id: String,
        val name: String,
        val status: LocationStatus,
        val type: LocationType,
        val merchantId: String,
        val currency: String,
        val creditCardProcessingEnabled: Boolean)
