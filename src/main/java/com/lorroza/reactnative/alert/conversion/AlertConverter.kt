/*
 * Turns a JSON string into an Alert. The public convertToAlert rejects null or empty input and
 * deserializes it into the loosely typed NullableAlert. The private overload then checks the
 * result and fills in defaults, passing each button through convertToButton. Every failure ends as
 * an InvalidAlertException that carries the raw payload: a parse error, a missing or oversized
 * button list, or a button without an id or title.
 */
package com.lorroza.reactnative.alert.conversion

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorroza.reactnative.alert.models.Alert
import java.util.UUID

internal class AlertConverter(private val gson: Gson = Gson()) {

    fun convertToAlert(data: String?): Alert {
        if (data.isNullOrEmpty()) {
            throw InvalidAlertException(data)
        }

        // Attempt to deserialize the alert
        val type = object : TypeToken<NullableAlert>() {}.type
        // Any exception Gson throws is swallowed and turned into null, so malformed JSON takes the
        // same path as a null result.
        val alert = runCatching {
            gson.fromJson<NullableAlert>(data, type)
        }.getOrNull()
        if (alert != null) {
            return convertToAlert(data, alert)
        }

        // Deserialization failed, so throw an exception
        throw InvalidAlertException(data)
    }

    /**
     * Accepts one to three buttons, so an empty list or four buttons throws. A missing alertId is
     * replaced with a random UUID, so every Alert gets an id.
     */
    private fun convertToAlert(data: String, alert: NullableAlert): Alert {
        // Gson can leave the buttons null even though the type is non-null
        return if (alert.buttons.isNullOrEmpty() || alert.buttons.size > 3) {
            throw InvalidAlertException(data)
        } else {
            Alert(
                alertId = alert.alertId ?: UUID.randomUUID().toString(),
                title = alert.title,
                message = alert.message,
                input = alert.input,
                buttons = convertToButtons(data, alert.buttons),
                style = alert.style
            )
        }
    }

    private fun convertToButtons(data: String, buttons: List<NullableAlert.NullableButton>): List<Alert.Button> {
        return buttons.map { convertToButton(data, it) }
    }

    private fun convertToButton(data: String, button: NullableAlert.NullableButton): Alert.Button {
        // One incomplete button fails the whole alert. The style defaults to DEFAULT and enabled
        // defaults to true.
        return if (button.id == null || button.title == null) {
            throw InvalidAlertException(data)
        } else {
            Alert.Button(
                id = button.id,
                title = button.title,
                buttonStyle = button.buttonStyle ?: Alert.Button.Style.DEFAULT,
                enabled = button.enabled ?: true
            )
        }
    }
}
