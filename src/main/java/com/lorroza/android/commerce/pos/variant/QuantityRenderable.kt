/*
 * Holds the quantity stepper's text and enabled flags; its click callbacks are lateinit and are
 * assigned after construction.
 */
package com.lorroza.android.commerce.pos.variant

/**
 * Represents quantity selection in [VariantSheet]
 */
data class QuantityRenderable(
        val text: String,
        val isQuantityValid: Boolean,
        val minusEnabled: Boolean,
        val plusEnabled: Boolean
) {
    lateinit var minusOnClick: () -> Unit
    lateinit var plusOnClick: () -> Unit
}
