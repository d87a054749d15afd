package com.lorroza.android.commerce.pos.variant

/**
 * Represents attribute in [VariantSheet]
 */
data class VariantAttributes(
        val attributeName: String,
        val values: List<AttributeValue>
)
