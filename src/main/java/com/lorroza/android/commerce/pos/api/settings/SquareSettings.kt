/*
 * Bundles the connection flag, an optional email and the selectable locations.
 */
package com.lorroza.android.commerce.pos.api.settings

data class SquareSettings(
        val connected: Boolean,
        val email: String?,
        val availableSquareLocations: List<SquareLocation>)
