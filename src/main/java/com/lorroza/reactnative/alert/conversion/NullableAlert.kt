/*
 * Gson fills this loosely typed mirror of Alert, so absent JSON fields arrive as null for
 * AlertConverter to reject or replace with defaults.
 */
package com.lorroza.reactnative.alert.conversion

import com.lorroza.reactnative.alert.models.Alert

internal data class NullableAlert(
    val alertId: String?,
    val title: String?,
    val message: String?,
    val input: Alert.Input?,
    val buttons: List<NullableButton>,
    val style: Alert.Style?,
) {
    data class NullableButton(
        val id: String?,
        val title: String?,
        val buttonStyle: Alert.Button.Style?,
        val enabled: Boolean?,
    )
}
