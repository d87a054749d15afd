/*
 * Reads and writes AchievementList for Gson. Writing emits only the bare achievements array.
 * Reading accepts either that bare array or an object holding it under "achievements", so both
 * shapes load into the same list.
 */
package com.lorroza.android.siteconfig.external.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.lorroza.android.siteconfig.datamodel.Achievement
import com.lorroza.android.siteconfig.datamodel.AchievementList
import java.lang.reflect.Type

class WebsiteAchievementAdapter : JsonDeserializer<AchievementList>, JsonSerializer<AchievementList> {
    override fun serialize(
        src: AchievementList,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return context.serialize(src.achievements)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AchievementList {
        val achievementListJsonObject = if (json.isJsonArray) null else json.asJsonObject

        val type = object : TypeToken<List<Achievement>>() {}.type

        // A missing "achievements" key leaves the array null, and the check below turns that into
        // an empty list.
        val achievementListJsonArray = if (json.isJsonArray) json.asJsonArray
        else achievementListJsonObject?.getAsJsonArray("achievements")
        val achievementList = achievementListJsonArray?.let { context.deserialize<List<Achievement>>(it, type) }

        // Entries whose type is null are dropped; for example, [{type: A}, {type: null}] keeps one
        // achievement.
        val received = if (achievementListJsonArray == null || (achievementList == null))
            emptyList()
        else achievementList.filter { it.type != null }

        return AchievementList(received)
    }
}
