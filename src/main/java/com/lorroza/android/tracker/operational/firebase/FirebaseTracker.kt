/*
 * Forwards `OperationalEvent` instances to Firebase Analytics. Construction sets the session
 * timeout, and the `Context` constructor obtains the shared `FirebaseAnalytics` instance. On each
 * `track` call, attributes are copied into a `Bundle`. The optional metadata store's identifiers
 * are then applied as user properties and the user ID, and only after that is the event logged.
 */
package com.lorroza.android.tracker.operational.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorroza.android.tracker.operational.OpEventMetadataStore
import com.lorroza.android.tracker.operational.OperationalEvent
import com.lorroza.android.tracker.operational.OperationalTracker

class FirebaseTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val opEventMetadataStore: OpEventMetadataStore? = null
) : OperationalTracker {

    /**
     * This runs for both constructors, because the secondary one delegates to the primary.
     */
    init {
        firebaseAnalytics.setSessionTimeoutDuration(SESSION_TIMEOUT_IN_MILLIS)
    }

    constructor(
        context: Context,
        opEventMetadataStore: OpEventMetadataStore? = null
    ) : this(
        FirebaseAnalytics.getInstance(context),
        opEventMetadataStore
    )

    override fun track(operationalEvent: OperationalEvent) {
        val attributes = Bundle()
        for ((key, value) in operationalEvent.attributes) {
            attributes.putString(key, value)
        }
        // Properties are set before `logEvent` so the event carries the current identifiers, and
        // null store fields clear the matching property.
        if (opEventMetadataStore != null) {
            firebaseAnalytics.setUserProperty(
                "installationId",
                opEventMetadataStore.installationId
            )
            firebaseAnalytics.setUserProperty("sessionId", opEventMetadataStore.sessionId)
            firebaseAnalytics.setUserProperty("websiteId", opEventMetadataStore.websiteId)
            firebaseAnalytics.setUserId(opEventMetadataStore.memberAccountId)
        }
        firebaseAnalytics.logEvent(operationalEvent.name, attributes)
    }
}
