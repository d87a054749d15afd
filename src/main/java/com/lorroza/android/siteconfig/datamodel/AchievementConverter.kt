package com.lorroza.android.siteconfig.datamodel

import androidx.room.TypeConverter

/**
 * Converter for [AchievementType] and the string value stored in [AchievementEntity]
 */
internal class AchievementConverter {

    /**
     * Room stores the enum as its value string, not its name.
     */
    @TypeConverter
    fun toEntityType(achievementType: AchievementType): String {
        return achievementType.value
    }

    /**
     * Unrecognised stored strings read back as UNKNOWN instead of failing.
     */
    @TypeConverter
    fun fromEntityType(achievementName: String): AchievementType {
        return AchievementType.fromString(achievementName)
    }
}
