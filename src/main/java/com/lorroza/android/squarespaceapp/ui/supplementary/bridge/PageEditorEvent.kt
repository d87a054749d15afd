/*
 * Carries one page editor event name, decoded by Gson, as a Promise subclass.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.annotations.SerializedName
import com.lorroza.android.mobileweb.bridge.Promise

class PageEditorEvent(
        val name: EventName
) : Promise() {
    enum class EventName {
        @SerializedName("saved") SAVED,
        @SerializedName("discarded") DISCARDED,
        @SerializedName("deleted") DELETED,
        @SerializedName("sectionSettings") SECTION_SETTINGS,
        /**
         * The JSON value pageSettings maps to COLLECTION_SETTINGS, so the Kotlin name differs from
         * the name in the JSON.
         */
        @SerializedName("pageSettings") COLLECTION_SETTINGS,
        @SerializedName("edit") EDIT
    }
}
