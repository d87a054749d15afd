/*
 * Room converters that store a BlogPostBody as a JSON string and rebuild it with Gson.
 */
package com.lorroza.android.squarespaceapp.db.blog

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lorroza.android.squarespaceapp.blogeditor.BlogPostBody

class BlogEditorPostBodyTypeConverter {
    companion object {
        /**
         * One Gson instance is shared by all converter instances.
         */
        val gson = Gson()
    }

    @TypeConverter
    fun fromBody(body: BlogPostBody): String {
        return gson.toJson(body)
    }

    @TypeConverter
    fun fromJson(json: String): BlogPostBody {
        return gson.fromJson(json, BlogPostBody::class.java)
    }
}
