/*
 * Gson target for an alert update in which every field, including the button list, may be absent.
 */
package com.lorroza.reactnative.alert.conversion

import com.lorroza.reactnative.alert.models.AlertUpdate

internal data class NullableAlertUpdate(
    val alertId: String?,
    val input: AlertUpdate.Input?,
    val buttons: List<NullableButton>?
) {
    data class NullableButton(
        val id: String?,
        val enabled: Boolean?,
    )
}
