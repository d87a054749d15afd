/*
 * Mutable holder of identifiers that `FirebaseTracker` reads on every tracked event.
 */
package com.lorroza.android.tracker.operational

class OpEventMetadataStore {
    var memberAccountId: String? = null
    var websiteId: String? = null
    var installationId: String? = null
    var sessionId: String? = null
}
