/*
 * Holds the connected Square email and location name. The callbacks sit outside the constructor,
 * so equals and copy ignore them, and they must be assigned before any click.
 */
package com.lorroza.android.commerce.pos.settings.square

data class SquareSettingsRenderable(
    val connectedEmail: String?,
    val selectedLocationName: String?
) {
    lateinit var onLocationClicked: () -> Unit
    lateinit var onCardReaderClicked: () -> Unit
}
