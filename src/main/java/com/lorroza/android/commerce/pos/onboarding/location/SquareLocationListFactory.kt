package com.lorroza.android.commerce.pos.onboarding.location

import com.lorroza.android.commerce.pos.settings.square.SquareSettingsWithLocations

/**
 * Creates list items for display in the list of Square locations shown by the [LocationListAdapter].
 */
interface SquareLocationListFactory {

    /**
     * Items keep the order of settings.locations. onClick receives the locationId of the tapped
     * item.
     */
    fun createItems(
        settings: SquareSettingsWithLocations,
        onClick: (String) -> Unit
    ): List<SquareLocationListItemRenderable>
}
