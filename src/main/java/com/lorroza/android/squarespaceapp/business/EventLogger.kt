/*
 * Builds analytics Events from a name plus key/value attributes and hands them to the injected
 * Tracker. The screen helpers and both log overloads all lead to logWithArray, which builds the
 * event and tracks it in one step.
 */
package com.lorroza.android.squarespaceapp.business

import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.model.Event
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Deprecated(message = "Use ProductEventTracker and OpEventTracker instead.")
class EventLogger @Inject constructor(private val tracker: Tracker) {

  /* View the given screen */
  fun view(screenName: String) {
    log(EventName.Type.VIEW, "view" to screenName)
  }

  /* Click the given button on the given view */
  fun click(screenName: String?, viewName: String) {
    // Only an empty view name is rejected; a null or blank screen name is simply dropped from the
    // joined label.
    require(viewName.isNotEmpty()) { "View Name for tracking clicks cannot be empty." }
    // Example: ("blog", "doneButton") gives "blog_doneButton", while (null, "doneButton") gives
    // just "doneButton".
    val screen = listOf(screenName, viewName)
        .filter { !it.isNullOrBlank() }
        .joinToString("_")
    log(EventName.Type.INTERACT, "interaction" to "click", "view" to screen)
  }

  /* Log out */
  fun logout() {
    log(EventName.Type.LOGOUT)
  }

  fun log(eventName: String, vararg params: Pair<String, Any?>) {
    logWithArray(eventName, params)
  }

  fun log(eventName: String, data: Map<String, Any?>? = null) {
    // A null map logs the event with no attributes.
    val params = data?.toList() ?: emptyList()
    logWithArray(eventName, params.toTypedArray())
  }

  /**
   * Public and taking the same array the vararg overload receives, so a caller holding an Array
   * can pass it without the spread operator.
   */
  fun logWithArray(eventName: String, params: Array<out Pair<String, Any?>>) {
    val event = createEvent(eventName, params)
    tracker.track(event)
  }

  private fun createEvent(name: String, params: Array<out Pair<String, Any?>>): Event = Event.Builder()
    .name(name)
    .apply {
      params.forEach { (key, value) -> addEventAttribute(key, value) }
    }
    .build()
}
