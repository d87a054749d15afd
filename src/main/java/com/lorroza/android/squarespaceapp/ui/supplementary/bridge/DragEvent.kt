/*
 * Models block drag-and-drop as two cases: a drag with its id, block type and integer x/y
 * position, and a drop linked by the same drag id.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonObject

sealed class DragEvent {
    data class DragAction(
        val dragId: String,
        val blockType: String,
        val coordinates: Coordinates
    ) : DragEvent() {
        data class Coordinates(val x: Int, val y: Int)
    }

    /**
     * Block data and the cancelled flag both have defaults, so a drop can be built from its dragId
     * alone.
     */
    data class DropAction(
        val dragId: String,
        val blockData: JsonObject? = null,
        val cancelled: Boolean = false
    ) : DragEvent()
}
