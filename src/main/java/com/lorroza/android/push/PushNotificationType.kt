/*
 * Maps raw push type strings to a notification kind, where each constant lists every string it
 * accepts.
 */
package com.lorroza.android.push

enum class PushNotificationType(val types: List<String>) {

    ASSET_DROP(listOf(
            "asset-drop"
    )),
    TRAFFIC_ANOMALY(listOf(
            "pushNotifications.visits.high.title.noDomain",
            "pushNotifications.visits.high.title.domain"
    )),
    UNKNOWN(emptyList());

    companion object {

        /**
         * Returns the first constant in declaration order whose list contains type; UNKNOWN's
         * empty list never matches, so any other string falls back to it.
         */
        fun fromString(type: String): PushNotificationType {
            for (candidate in values()) {
                if (candidate.types.contains(type)) {
                    return candidate
                }
            }
            return UNKNOWN
        }
    }
}
