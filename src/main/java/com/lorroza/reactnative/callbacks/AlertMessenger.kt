/*
 * Sends alert interactions to the JavaScript side. Each method builds an argument map keyed by the
 * alert's id and passes it, under a named event, to the inherited sendMessage. Event names and map
 * keys live in private enums so all three methods use the same spelling.
 */
package com.lorroza.reactnative.callbacks

import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.reactnative.toolkit.arguments.of
import com.lorroza.reactnative.toolkit.context.ReactContextProvider
import com.lorroza.reactnative.toolkit.messenger.ReactEventMessenger

class AlertMessenger(contextProvider: ReactContextProvider)
    : ReactEventMessenger(contextProvider) {

    fun onButtonClicked(alertId: String, buttonId: String, text: String? = null) {
        val message = ArgumentUtils.createMap().of(
                Keys.ALERT_ID.value to alertId,
                Keys.BUTTON_ID.value to buttonId)
        // The text key is added only when a value is given, so a click without text sends just the
        // alert and button ids.
        if (text != null) {
            message.putString(Keys.TEXT.value, text)
        }
        sendMessage(Events.ON_BUTTON_CLICKED.value, message)
    }

    fun onDismiss(alertId: String) {
        val data = ArgumentUtils.createMap().of(
                Keys.ALERT_ID.value to alertId)
        sendMessage(Events.ON_DISMISS.value, data)
    }

    fun onInputChanged(alertId: String, text: String?) {
        val data = ArgumentUtils.createMap().of(
                Keys.ALERT_ID.value to alertId,
                Keys.TEXT.value to text)
        sendMessage(Events.ON_INPUT_CHANGED.value, data)
    }

    companion object {
        private enum class Events(val value: String) {
            ON_BUTTON_CLICKED("onButtonClicked"),
            ON_DISMISS("onDismiss"),
            ON_INPUT_CHANGED("onInputChanged"),
        }

        private enum class Keys(val value: String) {
            ALERT_ID("alertId"),
            /**
             * The button id is sent under the key "id", not "buttonId".
             */
            BUTTON_ID("id"),
            TEXT("text"),
        }
    }
}
