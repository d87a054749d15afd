/*
 * Builds named tracker events with a timestamp and string attributes and hands them to the
 * injected Tracker. Each public record method turns its arguments into a string map and calls the
 * private track. track wraps the map as JSON attributes on an Event stamped with the current time.
 * If building fails with a JSONException, the error is logged and nothing is sent or rethrown.
 */
package com.lorroza.android.inventory.legacy.tracking

import android.text.TextUtils
import android.util.Pair
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.model.Event
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject

@Singleton
@Deprecated("Use ProductEventLogger")
class CommerceEventTracker @Inject constructor(private val tracker: Tracker) {

    @Deprecated("use {@link com.lorroza.android.tracker.trackers.UiTracker#trackView(String, String, String, String, String, String)}")
    fun recordView(viewName: String) = track(VIEW, params(Pair("view", viewName)))

    @Deprecated("use {@link com.lorroza.android.tracker.trackers.UiTracker#trackInteract(String, String, String, String, String, String, String, String)}")
    fun recordInteract(interaction: Interaction, vararg views: String) {
        // Views are joined with underscores, so "list" and "item" give "list_item"; with no views
        // the value is an empty string.
        val viewsJoined = TextUtils.join("_", views)
        track(INTERACT, params(
          Pair(INTERACTION, interaction.name.toLowerCase(Locale.ROOT)),
          Pair("view", viewsJoined)
        ))
    }

    /**
     * Logout sends no attributes, only the event name and timestamp.
     */
    fun recordLogout() = track(LOGOUT, HashMap())

    fun recordInstallReferrer(referrer: String) = track(INSTALL, params(Pair(REFERRER_TOKEN, referrer)))

    private fun track(action: String, data: Map<String, String>) {
        try {
            val event = Event.Builder()
                .name(action)
                .timestamp(Date())
                .addAllAttributes(JSONObject(data))
                .build()
            // The verbose log line comes only after tracker.track returns, so it records events
            // already handed off.
            tracker.track(event)
            LOG.verbose("Tracking event $event")
        } catch (e: JSONException) {
            LOG.error("Error creating Event", e)
        }
    }

    /**
     * Pairs are put into the map in order, so a later pair with a repeated key overwrites the
     * earlier value.
     */
    private fun params(vararg pairs: Pair<String, String>): Map<String, String> =
        HashMap<String, String>(pairs.size).apply {
            pairs.forEach {
                this[it.first] = it.second
            }
        }

    /**
     * Interactions are sent by name, lowercased with the root locale, so CLICK becomes "click".
     */
    enum class Interaction {
        CLICK, SWIPE, ORIENT, DISMISS
    }

    companion object {
        private val LOG = Logger(CommerceEventTracker::class.java)

        private const val VIEW = "view"
        private const val INTERACT = "interact"
        private const val INSTALL = "install"
        private const val LOGOUT = "logout"

        private const val REFERRER_TOKEN = "referrer_token"
        private const val INTERACTION = "interaction"
    }
}
