/*
 * Carries one form's conversion metrics plus its path, button text and overlay flag.
 */
package com.lorroza.android.analytics.model.conversions

data class Form(
    val id: String,
    val metrics: ConversionMetricValues,
    val path: String,
    val buttonText: String,
    val formName: String,
    val isOverlay: Boolean
)
