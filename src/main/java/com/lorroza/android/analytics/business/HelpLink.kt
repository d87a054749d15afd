/*
 * Maps each analytics topic to a numeric help article id held in link. Two pairs of topics share
 * an id: button and form conversions, and device type and traffic.
 */
package com.lorroza.android.analytics.business

/**
 * Help article ids for the different analytics topics
 */
internal enum class HelpLink(val link: Long) {
    ABANDONED_CART(217552178), ACTIVITY_LOG(217549458), BUTTON_CONVERSIONS(115015424067),
    COMMERCE(218016057), DEVICE_TYPE(217999797), FORM_CONVERSIONS(115015424067),
    GEOGRAPHY(115011063128), GOOGLE_SEARCH_METRICS(360001014647), PURCHASE_FUNNEL(217552768),
    SITE_CONTENT(218001157), SUBSCRIBERS(217514078), TOP_PRODUCTS(360001991488),
    TRAFFIC(217999797), TRAFFIC_SOURCES(217551548)
}
