package com.lorroza.android.commerce.pos.settings.square

data class SquareSettingsWithLocations(
    val settingsEntity: SquareSettingsEntity
) {

    /**
     * Declared in the body, so this property is excluded from equals, hashCode and copy.
     */
    var locations: List<SquareLocationEntity> = emptyList()

    var selectedLocation: List<SelectedLocationEntity> = emptyList()
}
