/*
 * Holds two immutable tab-visibility flags; both default to false, so tabs start hidden.
 */
package com.lorroza.android.squarespaceapp.viewmodel

internal data class MainNavigationFlags(
    val isCommerceTabVisible: Boolean = false,
    val isAnalyticsTabVisible: Boolean = false,
)
