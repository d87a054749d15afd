/*
 * Builds the UI models for the Square settings screen and its location picker from one
 * SquareSettingsWithLocations snapshot. Both builders locate the selection through
 * getSelectedPosition, so the screen and the dialog agree on the chosen entry. Click callbacks are
 * passed in and attached after construction.
 */
package com.lorroza.android.commerce.pos.settings.square

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver

import javax.inject.Inject

class SquareSettingsConverter @Inject constructor(private val stringResolver: StringResolver) {

    fun convert(settings: SquareSettingsWithLocations,
                onCardReaderClicked: () -> Unit,
                onLocationClicked: () -> Unit): SquareSettingsRenderable {

        // A position of -1 makes getOrNull return null, so the name is null instead of throwing.
        val selectedLocation = settings.locations
                .getOrNull(getSelectedPosition(settings))

        return SquareSettingsRenderable(
                connectedEmail = settings.settingsEntity.email,
                selectedLocationName = selectedLocation?.name)
                .also {
                    it.onCardReaderClicked = onCardReaderClicked
                    it.onLocationClicked = onLocationClicked
                }
    }

    fun getSquareLocationsRenderable(settings: SquareSettingsWithLocations, onLocationSelected: (String) -> Unit): SquareLocationsRenderable {

        return SquareLocationsRenderable(
                title = stringResolver.getString(R.string.square_settings_dialog_title),
                selectedPosition = getSelectedPosition(settings),
                items = settings.locations.map { convertLocation(it, onLocationSelected) })
    }

    /**
     * Only the first selected-location row counts. Example: locations A, B, C with selected id B
     * gives 1; no selected row, or an id absent from the list, gives -1.
     */
    private fun getSelectedPosition(settings: SquareSettingsWithLocations) =
            settings.selectedLocation
                    .firstOrNull()
                    ?.let { entity -> settings.locations.indexOfFirst { it.id == entity.locationId } }?: -1

    private fun convertLocation(squareLocation: SquareLocationEntity, onLocationSelected: (String) -> Unit) = SquareLocationRenderable(
            id = squareLocation.id,
            title = squareLocation.name,
            subtitle = if (squareLocation.creditCardProcessingEnabled) null
                       else stringResolver.getString(R.string.square_settings_cash_only)).also {
        it.onLocationSelected = { onLocationSelected(squareLocation.id) }
    }

}
