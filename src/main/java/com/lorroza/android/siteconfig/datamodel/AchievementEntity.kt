package com.lorroza.android.siteconfig.datamodel

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity represents an [Achievement] in the database
 *
 * [type] value will be one of [AchievementType]
 */
@Entity(tableName = "achievement")
data class AchievementEntity(@PrimaryKey(autoGenerate = true) val id: Int = 0, val type: String)
