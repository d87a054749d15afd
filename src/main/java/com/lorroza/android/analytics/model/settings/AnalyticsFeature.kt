/*
 * Enumerates analytics features for Gson, where each constant's SerializedName is the JSON string
 * read and written in place of the constant name.
 */
package com.lorroza.android.analytics.model.settings

import com.google.gson.annotations.SerializedName

enum class AnalyticsFeature {
    @SerializedName("activityLog")
    ACTIVITY_LOG,

    @SerializedName("trafficOverview")
    TRAFFIC_OVERVIEW,

    @SerializedName("salesOverview")
    SALES_OVERVIEW,

    @SerializedName("deviceType")
    DEVICE_TYPE,

    @SerializedName("popularContent")
    POPULAR_CONTENT,

    @SerializedName("topProducts")
    TOP_PRODUCTS,

    @SerializedName("rssSubscribers")
    RSS_SUBSCRIBERS,

    @SerializedName("siteSearch")
    SITE_SEARCH,

    @SerializedName("googleSearch")
    GOOGLE_SEARCH,

    @SerializedName("otherSearch")
    OTHER_SEARCH,

    @SerializedName("geography")
    GEOGRAPHY,

    @SerializedName("conversions")
    CONVERSIONS,

    @SerializedName("trafficSources")
    TRAFFIC_SOURCES,

    @SerializedName("purchaseFunnel")
    PURCHASE_FUNNEL,

    @SerializedName("abandonedCart")
    ABANDONED_CART,

    /**
     * The JSON name differs from the constant here, so "anomalyPushNotifications" maps to
     * ANOMALY_DETECTION, and renaming either side changes parsing; Gson turns unrecognised strings
     * into null rather than failing.
     */
    @SerializedName("anomalyPushNotifications")
    ANOMALY_DETECTION

}
