/*
 * Named bridge event with a Gson body, plus the known field keys and event types.
 */
package com.lorroza.android.mobileweb.bridge

import com.google.gson.JsonObject

data class JsEvent(val name: String, val body: JsonObject) {

  companion object {
    object FieldName {
      const val COLLECTION_ID: String = "collectionId"
      const val IS_DIRTY: String = "isDirty"
      const val POST_ID: String = "postId"
      const val TEXT: String = "text"
      const val TITLE: String = "title"
      const val URL: String = "url"
    }

    enum class Type(val value: String) {
      IS_EDITING("isEditing"),
      OPEN_BLOG_POST("openBlogPost"),
      SHARE_PAGE("sharePage")
    }

    /**
     * Built once from the Type values; isEventSupported compares exact, case-sensitive names, so
     * "openBlogPost" passes and "openblogpost" fails.
     */
    private val supportedEvents = Type.values().map { it.value }.toSet()

    fun isEventSupported(eventName: String): Boolean = supportedEvents.contains(eventName)

  }

}
