/*
 * Turns a JSON event string into an OperationalEvent. It throws InvalidOperationalEventException
 * when the string is null, empty or unparsable, or when it lacks name or data.
 */
package com.lorroza.events.javascript

import com.google.gson.Gson
import com.lorroza.events.OperationalEvent
import com.lorroza.events.extensions.deserialize

class JavascriptOperationalEventConverter(
    private val gson: Gson = Gson()
) {

    @Throws(InvalidOperationalEventException::class)
    fun convertToEvent(event: String?): OperationalEvent {
        val safeEvent = event.takeIf { !it.isNullOrEmpty() }
            ?: throw InvalidOperationalEventException(event)
        val operationalEvent =
            gson.deserialize<NullableOperationalEvent>(safeEvent)
                ?: throw InvalidOperationalEventException(event)
        return if (operationalEvent.name == null || operationalEvent.data == null) {
            throw InvalidOperationalEventException(event)
        } else {
            // Every data value is turned into a string with toString. Gson reads plain numbers in
            // an untyped map as Double, so {"n":1} gives "1.0", and a JSON null gives "null".
            OperationalEvent(
                name = operationalEvent.name,
                data = operationalEvent.data.mapValues { it.value.toString() }
            )
        }
    }

    /**
     * Nullable mirror of the JSON shape; Gson can leave absent keys null, so convertToEvent checks
     * for them.
     */
    private data class NullableOperationalEvent(
        val name: String?,
        val data: Map<String, Any?>?
    )
}
