/*
 * Immutable event record: a name plus string attributes for a tracker to forward.
 */
package com.lorroza.android.tracker.operational

data class OperationalEvent(
        val name: String,
        val attributes: Map<String, String>
)
