package com.lorroza.android.commerce.pos.settings.square

/**
 * The Square location fields that are used by POS.
 */
data class SquareLocationEntity(
    val websiteId: String,
    val name: String,
    val id: String,
    val status: LocationStatusEntity,
    val type: LocationTypeEntity,
    val merchantId: String,
    val currency: String,
    val creditCardProcessingEnabled: Boolean,
)
