/*
 * Turns a JSON string into an AlertUpdate, following the same path as the alert converter. Null or
 * empty input and any parse failure throw InvalidAlertUpdateException. Otherwise the private
 * overload checks the NullableAlertUpdate before mapping its buttons. An update needs only an
 * alertId, and its button list may be absent.
 */
package com.lorroza.reactnative.alert.conversion

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorroza.reactnative.alert.models.AlertUpdate

internal class AlertUpdateConverter(private val gson: Gson = Gson()) {

    fun convertToUpdate(data: String?): AlertUpdate {
        if (data.isNullOrEmpty()) {
            throw InvalidAlertUpdateException(data)
        }

        // Attempt to deserialize the update
        val type = object : TypeToken<NullableAlertUpdate>() {}.type
        val alert = runCatching {
            gson.fromJson<NullableAlertUpdate>(data, type)
        }.getOrNull()
        if (alert != null) {
            return convertToUpdate(data, alert)
        }

        // Deserialization failed, so throw an exception
        throw InvalidAlertUpdateException(data)
    }

    private fun convertToUpdate(data: String, alert: NullableAlertUpdate): AlertUpdate {
        // Because && binds tighter than ||, this throws only for a missing alertId or for a
        // present list with more than three buttons. A null list passes.
        return if (alert.alertId == null || alert.buttons != null && alert.buttons.size > 3) {
            throw InvalidAlertUpdateException(data)
        } else {
            AlertUpdate(
                alertId = alert.alertId,
                input = alert.input,
                buttons = convertToButtons(data, alert.buttons) ?: emptyList()
            )
        }
    }

    /**
     * Returns null when the update had no buttons, which the caller turns into an empty list. Each
     * present button must have an id, and enabled defaults to true.
     */
    private fun convertToButtons(data: String, buttons: List<NullableAlertUpdate.NullableButton>?): List<AlertUpdate.Button>? {
        return buttons?.map { convertToButton(data, it) }
    }

    private fun convertToButton(data: String, button: NullableAlertUpdate.NullableButton): AlertUpdate.Button {
        return if (button.id == null) {
            throw InvalidAlertUpdateException(data)
        } else {
            AlertUpdate.Button(
                id = button.id,
                enabled = button.enabled ?: true
            )
        }
    }
}
