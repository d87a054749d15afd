/*
 * Lists every overview card with a numeric id, a label and the layout resource used to display it,
 * and resolves a stored id back to its card.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.R

/**
 * The id is what OverviewOrderHelper persists in the saved card order, so changing or reusing an
 * id makes stored orders resolve to different cards or drop entries.
 */
enum class OverviewType(
    val id: Int,
    val label: String,
    val layout: Int
) {
    COMMERCE(0, "sales-overview", R.layout.view_commerce_overview_card_outer),
    TRAFFIC(1, "traffic-overview", R.layout.view_traffic_overview_card_outer),
    PURCHASE_FUNNEL(2, "purchase-funnel", R.layout.view_purchase_funnel_card_outer),
    ABANDONED_CART(3, "abandoned-cart", R.layout.view_abandoned_cart_card_outer),
    TRAFFIC_SOURCES(4, "traffic-sources", R.layout.view_traffic_sources_card_outer),
    POPULAR_CONTENT(5, "popular-content", R.layout.view_popular_content_card_outer),
    DEVICE_TYPE(6, "device-type", R.layout.view_device_type_card_outer),
    TOP_PRODUCTS(7, "top-products", R.layout.view_top_products_card_outer),
    ACTIVITY_LOG(8, "activity-log", R.layout.view_activity_log_card_outer),
    SUBSCRIBERS(9, "rss-subscribers", R.layout.view_subscribers_card_outer),
    RMA(10, "rateMyApp", R.layout.view_rma_card_outer),
    GEOGRAPHY(11, "geography", R.layout.view_geography_overview_card_outer),
    FORM_CONVERSIONS(12, "form-submissions", R.layout.view_form_conversions_card_outer),
    BUTTON_CONVERSIONS(13, "button-clicks", R.layout.view_button_conversions_card_outer),
    GOOGLE_SEARCH(14, "google-search-keywords", R.layout.view_google_search_card_outer),
    FORM_CONVERSIONS_DETAILS(15, "form-submissions-details", R.layout.view_form_conversions_single_details),
    ANOMALY_REPORT_DETAILS(16, "anomaly-report-details", R.layout.view_anomaly_report_details);

    companion object {
        /**
         * Searches all constants in turn, so an unknown id throws IllegalArgumentException, which
         * deserialize catches in order to skip that entry. This overload takes an Int and sits
         * beside the enum's generated valueOf(String).
         */
        fun valueOf(id: Int): OverviewType {
            return OverviewType.values().firstOrNull { it.id == id } ?: throw IllegalArgumentException("Unsupported OverviewType id: $id")
        }
    }
}
