/*
 * Holds changes for the alert with the matching alertId: enabled flags keyed by button id, and an
 * input error.
 */
package com.lorroza.reactnative.alert.models

data class AlertUpdate(
    val alertId: String,
    val input: Input?,
    val buttons: List<Button>
) {
    data class Button(
        val id: String,
        val enabled: Boolean
    )

    data class Input(
        val error: String?
    )
}
