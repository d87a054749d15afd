/*
 * Sends one analytics event recording that the user logged into the app. The chosen authentication
 * strategy is attached under the auth_strategy key.
 */
package com.lorroza.android.oauth.utils

import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.schemas.MobileAppCoreSchema

private const val KEY_AUTH_STRATEGY = "auth_strategy"

class LoginTracker(private val tracker: Tracker) {

  fun trackLogin(authStrategy: String) {
    tracker.track(
        eventSchema = MobileAppCoreSchema,
        actor = "user",
        action = "login",
        objectType = "app",
        eventSpecificAttributes = mapOf(
            KEY_AUTH_STRATEGY to authStrategy
        )
    )
  }
}
