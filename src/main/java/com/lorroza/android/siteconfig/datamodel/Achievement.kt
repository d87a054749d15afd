package com.lorroza.android.siteconfig.datamodel

/**
 * One achievement the website has earned.
 */
data class Achievement(val type: AchievementType)
