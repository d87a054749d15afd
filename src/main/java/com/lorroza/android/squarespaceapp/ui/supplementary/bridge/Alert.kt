/*
 * Describes an alert or action sheet with an optional title and message and a list of buttons,
 * each with an id, title and style. Gson maps the upper-case JSON strings to the enum constants.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.annotations.SerializedName
import com.lorroza.android.mobileweb.bridge.Promise

class Alert(
        val title: String?,
        val message: String?,
        val buttons: List<Button> = listOf(),
        val style: Style
) : Promise() {
    enum class Style {
        @SerializedName("ALERT") ALERT,
        @SerializedName("SHEET") SHEET
    }

    class Button(
            val id: String,
            val title: String,
            val buttonStyle: Style
    ) {
        enum class Style {
            @SerializedName("DEFAULT") DEFAULT,
            @SerializedName("CANCEL") CANCEL,
            @SerializedName("DESTRUCTIVE") DESTRUCTIVE
        }
    }
}
