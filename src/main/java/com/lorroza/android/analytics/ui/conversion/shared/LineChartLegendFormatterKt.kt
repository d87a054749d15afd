/*
 * Date patterns that the legend formatter passes to DateFormatter.formatDate.
 */
package com.lorroza.android.analytics.ui.conversion.shared

internal const val DAY_FORMAT = "EEE, MMM d, yyyy"

internal const val CUSTOM_FORMAT = "EEE, MMM d"

internal const val YEAR_FORMAT = "yyyy"
