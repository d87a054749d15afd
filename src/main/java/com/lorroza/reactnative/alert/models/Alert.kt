/*
 * Describes one alert or action sheet that Gson can map from JSON: an id, optional title, message
 * and text input, a list of buttons and a presentation style.
 */
package com.lorroza.reactnative.alert.models

import com.google.gson.annotations.SerializedName

data class Alert(
    val alertId: String,
    val title: String?,
    val message: String?,
    val input: Input?,
    val buttons: List<Button>,
    val style: Style?
) {
    enum class Style {
        /**
         * The annotation fixes each constant's JSON name, so renaming a Kotlin constant leaves
         * parsing unchanged.
         */
        @SerializedName("ALERT") ALERT,
        @SerializedName("SHEET") SHEET
    }

    data class Button(
        val id: String,
        val title: String,
        val buttonStyle: Style,
        val enabled: Boolean
    ) {
        enum class Style {
            @SerializedName("DEFAULT") DEFAULT,
            @SerializedName("CANCEL") CANCEL,
            @SerializedName("DESTRUCTIVE") DESTRUCTIVE
        }
    }

    data class Input(
        val placeholder: String?,
        val text: String?,
        val error: String?
    )
}
