/*
 * Declares a suspending call that records one event from its descriptive fields and optional extra
 * attributes.
 */
package com.lorroza.android.tracker2

interface Tracker {
    suspend fun track(
        eventSchema: String,
        actor: String,
        action: String,
        objectType: String,
        eventName: String,
        productArea: String,
        eventSpecificAttributes: Map<String, Any?>? = null,
    )
}
