/*
 * Turns the settings' locations into list items in their given order. Each item is marked selected
 * or not, and gets a cash-only subtitle where card processing is off. The selected index is worked
 * out once, before mapping, from the first selectedLocation entry.
 */
package com.lorroza.android.commerce.pos.onboarding.location

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsWithLocations
import com.lorroza.android.mvvm.renderable.TextRenderable
import javax.inject.Inject

class SquareLocationListFactoryImpl @Inject constructor() : SquareLocationListFactory {

    override fun createItems(
        settings: SquareSettingsWithLocations,
        onClick: (String) -> Unit
    ): List<SquareLocationListItemRenderable> {
        val selectedPosition = getSelectedPosition(settings)
        return settings.locations.map { location ->
            SquareLocationListItemRenderable(
                title = TextRenderable.Literal(location.name),
                subtitle = when {
                    // A null subtitle hides the subtitle view when the item is bound.
                    location.creditCardProcessingEnabled -> null
                    else ->
                        TextRenderable.StringRes(R.string.square_settings_cash_only)
                },
                locationId = location.id,
                isLocationSelected = settings.locations.indexOf(location) == selectedPosition
            ).apply {
                // onClick is lateinit and outside the constructor, so it is assigned here.
                this.onClick = onClick
            }
        }
    }

    private fun getSelectedPosition(settings: SquareSettingsWithLocations): Int {

        // With no selected location, position 0 marks the first location as selected.
        val selectedLocation =
            settings.selectedLocation.firstOrNull()
                ?: return 0

        // For locations [A, B, C] with selected id B this gives 1; with no id match it gives -1,
        // so no item is marked.
        return settings.locations.indexOfFirst {
            it.id == selectedLocation.locationId
        }
    }
}
