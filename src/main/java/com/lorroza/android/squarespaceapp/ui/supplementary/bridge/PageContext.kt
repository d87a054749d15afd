/*
 * Describes a page as one required collection with optional item and section, read from JSON by
 * Gson, as a Promise subclass.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.annotations.SerializedName
import com.lorroza.android.mobileweb.bridge.Promise

data class PageContext(
        val collection: Collection,
        val item: Item? = null,
        val section: Collection? = null
) : Promise() {
    data class Item(
            val title: String?,
            val id: String,
            @SerializedName("fullUrl")
            val path: String
    )

    data class Collection(
            val title: String?,
            val id: String,
            @SerializedName("fullUrl")
            val path: String?
    )
}
