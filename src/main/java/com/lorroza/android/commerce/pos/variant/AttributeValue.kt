/*
 * Holds one attribute option for display; onClick is lateinit and must be assigned before use.
 */
package com.lorroza.android.commerce.pos.variant

/**
 * Represents value in [VariantAttributes]
 */
data class AttributeValue(
        val displayName: String,
        val isSelected: Boolean
) {
    lateinit var onClick: (Boolean) -> Unit
}
