/*
 * Lists the identifier strings attached to tracking events to name the object acted on. Some are
 * fixed text, and others reuse OverviewType labels, so they match the text their ContentType
 * counterparts send. fromOverviewType goes from an OverviewType to its entry by that label.
 */
package com.lorroza.android.analytics.tracking

import com.lorroza.android.analytics.business.OverviewType

enum class ObjectIdentifier(val value: String) {
    OVERVIEW("overview"),
    DETAILS("details"),
    FILTER_PRODUCTS("filter-products"),
    TRAFFIC_ANOMALY("traffic-anomaly"),
    SALES_OVERVIEW(OverviewType.COMMERCE.label),
    TRAFFIC_OVERVIEW(OverviewType.TRAFFIC.label),
    TOP_PRODUCTS(OverviewType.TOP_PRODUCTS.label),
    FORM_CONVERSIONS(OverviewType.FORM_CONVERSIONS.label),
    BUTTON_CONVERSIONS(OverviewType.BUTTON_CONVERSIONS.label),
    PURCHASE_FUNNEL(OverviewType.PURCHASE_FUNNEL.label),
    SUBSCRIBERS(OverviewType.SUBSCRIBERS.label),
    DEVICE_TYPE(OverviewType.DEVICE_TYPE.label),
    ACTIVITY_LOG(OverviewType.ACTIVITY_LOG.label),
    GEOGRAPHY(OverviewType.GEOGRAPHY.label),
    TRAFFIC_SOURCES(OverviewType.TRAFFIC_SOURCES.label),
    ABANDONED_CART(OverviewType.ABANDONED_CART.label),
    GOOGLE_SEARCH_KEYWORDS(OverviewType.GOOGLE_SEARCH.label),
    POPULAR_CONTENT(OverviewType.POPULAR_CONTENT.label),
    NOT_NOW("not_now"),
    ENABLE("enable"),
    TRAFFIC_SUMMARY("traffic-summary"),
    TRAFFIC_ALERT("traffic-alert");

    companion object {
        /**
         * Matches on the label text, not on the entry name, and returns the first entry whose
         * value equals the label. An OverviewType with no matching entry throws
         * IllegalArgumentException.
         */
        fun fromOverviewType(type: OverviewType): ObjectIdentifier {
            return requireNotNull(values().find { it.value == type.label }) {
                "Cannot find an identifier name with the $type provided. " +
                        "Do you need to add it to the list?"
            }
        }
    }
}
