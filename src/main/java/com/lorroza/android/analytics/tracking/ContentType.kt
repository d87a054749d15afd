/*
 * Maps each analytics screen to a string resource key and to the content-type text sent with
 * tracking events. Most entries reuse the label of the matching OverviewType, so their event text
 * follows that enum. OVERVIEW alone uses a fixed literal. fromKey turns a resource id back into
 * its entry.
 */
package com.lorroza.android.analytics.tracking

import androidx.annotation.StringRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.OverviewType

enum class ContentType(@StringRes val key: Int, val value: String) {
    OVERVIEW(R.string.screen_list_overview, "overview"),
    SALES_OVERVIEW(R.string.screen_commerce_overview, OverviewType.COMMERCE.label),
    TRAFFIC_OVERVIEW(R.string.screen_traffic_overview, OverviewType.TRAFFIC.label),
    TOP_PRODUCTS(R.string.screen_top_products, OverviewType.TOP_PRODUCTS.label),
    FORM_CONVERSIONS(R.string.screen_form_conversions, OverviewType.FORM_CONVERSIONS.label),
    /**
     * This entry shares FORM_CONVERSIONS' label, so events from both screens carry the same
     * content-type text and differ only in resource key.
     */
    FORM_CONVERSIONS_DETAILS(R.string.screen_form_conversions_details, OverviewType.FORM_CONVERSIONS.label),
    BUTTON_CONVERSIONS(R.string.screen_button_conversions, OverviewType.BUTTON_CONVERSIONS.label),
    PURCHASE_FUNNEL(R.string.screen_purchase_funnel, OverviewType.PURCHASE_FUNNEL.label),
    SUBSCRIBERS(R.string.screen_subscribers, OverviewType.SUBSCRIBERS.label),
    ABANDONED_CART(R.string.screen_abandoned_cart, OverviewType.ABANDONED_CART.label),
    DEVICE_TYPE(R.string.screen_device_type, OverviewType.DEVICE_TYPE.label),
    ACTIVITY_LOG(R.string.screen_activity_log, OverviewType.ACTIVITY_LOG.label),
    GEOGRAPHY(R.string.screen_geography, OverviewType.GEOGRAPHY.label),
    TRAFFIC_SOURCES(R.string.screen_traffic_sources, OverviewType.TRAFFIC_SOURCES.label),
    GOOGLE_SEARCH_KEYWORDS(R.string.screen_google_search_keywords,
            OverviewType.GOOGLE_SEARCH.label
    ),
    POPULAR_CONTENT(R.string.screen_popular_content, OverviewType.POPULAR_CONTENT.label),
    ANOMALY_REPORT_DETAILS(R.string.screen_anomaly_report,
            OverviewType.ANOMALY_REPORT_DETAILS.label
    );

    companion object {
        @JvmStatic
        fun fromKey(page: Int): ContentType {
            // Scans all entries in order and compares resource ids, and the first match wins. An
            // id with no entry throws IllegalArgumentException with the message below rather than
            // returning null.
            return requireNotNull(ContentType.values().find { it.key == page }) {
                "Cannot find a resource name with the key provided. Do you need to add the resource string, for a screen name, to the list?"
            }
        }
    }
}
