/*
 * Turns view, interaction, logout and install-referrer calls into named Event objects for the
 * injected Tracker. Public methods build a string map of attributes and pass it, with an event
 * name, to track. That method stamps the current time, converts the map to JSON attributes,
 * forwards the event and logs it. The class keeps no mutable state.
 */
package com.lorroza.android.commerce.tracking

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
class CommerceEventTracker @Inject constructor(
        private val tracker: Tracker
) {


    /**
     * Tracks an event
     */
    private fun track(action: String, data: Map<String, String>) {
        try {
            val event = Event.Builder()
                    .name(action)
                    .timestamp(Date())
                    .addAllAttributes(JSONObject(data))
                    .build()
            tracker.track(event)
            LOG.verbose("Tracking event $event")
        } catch (e: JSONException) {
            LOG.error("Error creating Event", e)
        }

    }

    /**
     * Track a view
     */
    @Deprecated(message = "use {@link com.lorroza.android.tracker.trackers.UiTracker#trackView(String, String, String, String, String, String)}" )
    fun recordView(viewName: String) {
        // The same "view" constant serves as both the event name and the attribute key.
        track(VIEW, params(Pair(VIEW, viewName)))
    }

    /**
     * Track an interaction with a view or set of views
     */
    @Deprecated(message = "use {@link com.lorroza.android.tracker.trackers.UiTracker#trackInteract(String, String, String, String, String, String, String, String)}" )
    fun recordInteract(interaction: Interaction, vararg views: String) {
        // Views are joined with underscores, so "cart" and "list" become "cart_list"; with no
        // views the value is an empty string.
        val joinedViews = TextUtils.join("_", views)
        // Locale.ROOT keeps the lowercased interaction name the same on every device locale, so
        // CLICK is always sent as click.
        track(INTERACT, params(
                Pair(INTERACTION, interaction.name.lowercase(Locale.ROOT)),
                Pair(VIEW, joinedViews)))
    }

    /**
     * Track a logout
     */
    fun recordLogout() {
        // Logout sends no attributes, so the event goes out with an empty map.
        track(LOGOUT, HashMap())
    }

    /**
     * Track an install referrer token
     */
    fun recordInstallReferrer(referrer: String) {
        track(INSTALL, params(Pair(REFERRER_TOKEN, referrer)))
    }

    /**
     * Create a hashmap of parameters
     */
    private fun params(vararg pairs: Pair<String, String>): Map<String, String> {
        val params = HashMap<String, String>(pairs.size)
        // If two pairs share a key, the later pair overwrites the earlier one.
        for (pair in pairs) {
            params[pair.first] = pair.second
        }
        return params
    }

    enum class Interaction {
        CLICK, SWIPE, ORIENT, DISMISS
    }

    companion object {
        private val LOG = Logger(CommerceEventTracker::class.java)
        private const val VIEW = "view"
        private const val INSTALL = "install"
        private const val INTERACTION = "interaction"
        private const val INTERACT = "interact"
        private const val REFERRER_TOKEN = "referrer_token"
        private const val LOGOUT = "logout"
    }
}
