/*
 * Holds the fixed strings that make up a product event: action, object type, product area, page,
 * actor and mode. Each group is a nested object of compile-time constants, so callers pass them as
 * plain String arguments to ProductEventTracker. The outer class itself has no members.
 */
package com.lorroza.android.analytics.tracking

class ProductEvents {

    object Action {
        const val VIEW = "view"
        const val TAP = "tap"
        const val MODIFY = "modify"
        const val FILTER = "filter"
        const val CHANGE = "change"
        const val REFRESH = "refresh"
        const val REORDER = "reorder"
        const val SEND = "send"
        const val UPDATE = "update"
    }

    object ObjectType {
        const val SCREEN = "screen"
        const val DATE_PICKER = "date-picker"
        const val PURCHASE_FUNNEL = "purchase-funnel"
        const val DETAIL_ITEM = "detail-item"
        const val CONTENT = "content"
        const val METRICS_TAB = "metrics-tab"
        const val CARD = "card"
        const val HELP = "help"
        const val TRAFFIC_ALERT = "traffic-alert"
        const val NOTIFICATION = "notification"
        /**
         * The constant is named SETTINGS, but its value is the singular "setting", and that is the
         * text sent.
         */
        const val SETTINGS = "setting"
    }

    object ProductArea {
        const val ANALYTICS = "analytics"
        const val NOTIFICATIONS = "notifications"
    }

    /**
     * ANALYTICS and OVERVIEW here have the same text as ProductArea.ANALYTICS and
     * ObjectIdentifier.OVERVIEW. They are separate constants, though, so changing one does not
     * change the others.
     */
    object ProductPage {
        const val APP = "app"
        const val ANALYTICS = "analytics"
        const val OVERVIEW = "overview"
        const val PURCHASE_FUNNEL = "purchase-funnel"
        const val TRAFFIC_OVERVIEW = "traffic-overview"
        const val TRAFFIC_ALERT_INTERSTITIAL = "traffic-alert-interstitial"
        const val ACTIVITY_LOG = "activity-log"
        const val POPULAR_CONTENT = "popular-content"
        const val GEOGRAPHY = "geography"
        const val TRAFFIC_SOURCES = "traffic-sources"
        const val NOTIFICATION_SETTINGS = "notification-settings"
    }

    object Actor {
        const val SYSTEM = "system"
    }

    /**
     * Not every mode comes from here: reorder positions and on/off toggles in this package are
     * sent as free text.
     */
    object Mode {
        const val SINGLE = "single"
        const val ALL = "all"
        const val LINK = "link"
        const val DRILLDOWN = "drilldown"

    }
}
