/*
 * Maps between the stored row and the domain settings. convertFromEntity drops websiteId, and
 * convertToEntity needs it passed back in because the domain model carries no website. The two
 * flags copy across unchanged, and only the layout enum is translated.
 */
package com.lorroza.android.commerce.pos.settings.display

import javax.inject.Inject

class DisplaySettingsEntityConverter @Inject constructor() {

    fun convertFromEntity(entity: DisplaySettingsEntity): DisplaySettings {
        return DisplaySettings(
            displayType = convertDisplayTypeFromEntity(entity.displayType),
            showSoldOutProducts = entity.showSoldOutProducts,
            showStockCounts = entity.showStockCounts
        )
    }

    /**
     * The websiteId becomes the primary key, so a different id writes a separate row instead of
     * replacing this website's row.
     */
    fun convertToEntity(
        settings: DisplaySettings,
        websiteId: String
    ): DisplaySettingsEntity {
        return DisplaySettingsEntity(
            websiteId = websiteId,
            displayType = convertDisplayTypeToEntity(settings.displayType),
            showSoldOutProducts = settings.showSoldOutProducts,
            showStockCounts = settings.showStockCounts
        )
    }

    /**
     * An exhaustive when without else means that adding a constant to either enum fails
     * compilation until both mappings cover it.
     */
    private fun convertDisplayTypeFromEntity(displayTypeEntity: DisplayTypeEntity): DisplayType {
        return when (displayTypeEntity) {
            DisplayTypeEntity.GRID -> DisplayType.GRID
            DisplayTypeEntity.LIST -> DisplayType.LIST
        }
    }

    private fun convertDisplayTypeToEntity(displayType: DisplayType): DisplayTypeEntity {
        return when (displayType) {
            DisplayType.GRID -> DisplayTypeEntity.GRID
            DisplayType.LIST -> DisplayTypeEntity.LIST
        }
    }
}
