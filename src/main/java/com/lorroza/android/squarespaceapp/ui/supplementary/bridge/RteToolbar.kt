/*
 * Groups three Promise types for toolbar state; RteToolbar itself holds no data and only
 * namespaces them.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorroza.android.mobileweb.bridge.Promise

class RteToolbar {
    data class Visibility(
        val isVisible: Boolean
    ) : Promise()

    /**
     * Options and item states stay raw Gson JSON trees with no fixed fields.
     */
    data class Options(
        val toolbarOptions: JsonArray
    ) : Promise()

    data class ItemStates(
        val toolbarItemStates: JsonObject
    ) : Promise()
}
