/*
 * Holds fixed event string constants grouped by origin, feature, action and custom key; the outer
 * class has no members of its own.
 */
package com.lorroza.android.analytics.business

class OpEventName {
    object Origin {
        const val NATIVE = "native"
    }

    object Feature {
        const val ANALYTICS_UPDATE_WORKER = "analytics-update-worker"
        const val NOTIFICATION_SETTINGS = "notification-settings"
    }

    object Action {
        const val LOAD = "load"
    }

    object CustomKeys {
        const val KEY_SECTION = "section"
    }
}
