/*
 * Turns an event name and a JSON object string into an OperationalEvent whose values are all
 * strings. It rejects null, empty, unparseable or empty-object input with the two event-data
 * exceptions.
 */
package com.lorroza.events.reactnative

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorroza.events.OperationalEvent

class ReactNativeOperationalEventConverter(private val gson: Gson = Gson()) {

  /**
   * Converts the given event data into an [OperationalEvent] object.
   * @throws EmptyOperationalEventDataException
   * @throws InvalidOperationalEventDataException
   */
  @Throws(
    EmptyOperationalEventDataException::class,
    InvalidOperationalEventDataException::class,
  )
  fun convertToEvent(name: String, data: String?): OperationalEvent {
    if (data.isNullOrEmpty()) {
      throw EmptyOperationalEventDataException(name, data)
    }
    val eventType = object : TypeToken<Map<String, Any?>>() {}.type
    // Parse errors become null here, so they surface below as the invalid-data exception rather
    // than escaping.
    val eventData: Map<String, Any?>? = runCatching {
      gson.fromJson<Map<String, Any?>?>(data, eventType)
    }.getOrNull()

    if (eventData == null) {
      throw InvalidOperationalEventDataException(name, data)
    } else if (eventData.isEmpty()) {
      // A body of {} parses to an empty map and is treated like empty input.
      throw EmptyOperationalEventDataException(name, data)
    }
    // Each value is stringified, so a JSON 1 becomes "1.0" and a JSON null becomes "null".
    return OperationalEvent(
      name = name,
      data = eventData.mapValues { it.value.toString() },
    )
  }
}
