/*
 * Room result that joins one Square settings row with every location row and every
 * selected-location row sharing its websiteId.
 */
package com.lorroza.android.commerce.pos.settings.square

import androidx.room.Embedded
import androidx.room.Relation

data class SquareSettingsWithLocations(
    @Embedded
    val settingsEntity: SquareSettingsEntity
) {

    @Relation(parentColumn = "websiteId", entityColumn = "websiteId")
    var locations: List<SquareLocationEntity> = emptyList()

    /**
     * Empty when no selected-location row matches this websiteId.
     */
    @Relation(parentColumn = "websiteId", entityColumn = "websiteId")
    var selectedLocation: List<SelectedLocationEntity> = emptyList()
}
