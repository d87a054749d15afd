/*
 * Lets Room store the site list column as a JSON string through one shared Gson instance,
 * serialising it on write and parsing it back on read.
 */
package com.lorroza.android.sitelist.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorroza.android.squarespaceapi.model.Site

class SitesListTypeConverters() {
    @TypeConverter
    fun fromSiteList(siteList: List<Site>) : String {
        return gson.toJson(siteList)
    }

    @TypeConverter
    fun fromJson(json : String) : List<Site> {
        // The anonymous TypeToken subclass keeps the List<Site> element type, which a plain class
        // literal would lose to erasure.
        val listType = object : TypeToken<List<Site>>() {}.type
        return gson.fromJson(json, listType)
    }

    companion object {
        val gson = Gson()
    }

}
