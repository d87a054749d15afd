package com.lorroza.android.siteconfig.datamodel

import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.siteconfig.external.adapters.WebsiteAchievementAdapter

/**
 * Achievement List for the website.
 */
@JsonAdapter(WebsiteAchievementAdapter::class)
class AchievementList(val achievements: List<Achievement>)
