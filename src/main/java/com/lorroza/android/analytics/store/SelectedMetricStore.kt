/*
 * Remembers which metric is selected in several analytics panels, storing each choice as an
 * integer under its own preference key. These panels are commerce, traffic, traffic sources,
 * device type, top products, form and button conversions, and search. No value is kept in memory:
 * every get and set goes to the accessor, so a read returns whatever was last written there under
 * that key.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.authstore.PreferenceAccessor

class SelectedMetricStore(private val preferenceAccessor: PreferenceAccessor) {

    companion object {
        /**
         * These strings are the keys that are actually persisted, so editing any of them leaves
         * values saved under the old string unread.
         */
        private const val COMMERCE_METRIC = "commerceMetric"
        private const val TRAFFIC_METRIC = "trafficMetric"
        private const val TRAFFIC_SOURCES_METRIC = "trafficSourcesMetric"
        private const val DEVICE_TYPE = "deviceType"
        private const val TOP_PRODUCTS = "topProdcuts"
        private const val FORM_CONVERSIONS = "formConversions"
        private const val BUTTON_CONVERSIONS = "buttonConversions"
        private const val GOOGLE_SEARCH_METRIC = "googleSearchMetric"
    }

    var commerceMetric: Int
        get() = preferenceAccessor.getInt(COMMERCE_METRIC)
        set(value) = preferenceAccessor.set(COMMERCE_METRIC, value)

    var trafficMetric: Int
        get() = preferenceAccessor.getInt(TRAFFIC_METRIC)
        set(value) = preferenceAccessor.set(TRAFFIC_METRIC, value)

    var trafficSourcesMetric: Int
        get() = preferenceAccessor.getInt(TRAFFIC_SOURCES_METRIC)
        set(value) = preferenceAccessor.set(TRAFFIC_SOURCES_METRIC, value)

    /**
     * The property name and its key differ here (deviceTypeMetric against DEVICE_TYPE), but it is
     * stored the same way as the others.
     */
    var deviceTypeMetric: Int
        get() = preferenceAccessor.getInt(DEVICE_TYPE)
        set(value) = preferenceAccessor.set(DEVICE_TYPE, value)

    var topProductsMetric: Int
        get() = preferenceAccessor.getInt(TOP_PRODUCTS)
        set(value) = preferenceAccessor.set(TOP_PRODUCTS, value)

    var formConversionsMetric: Int
        get() = preferenceAccessor.getInt(FORM_CONVERSIONS)
        set(value) = preferenceAccessor.set(FORM_CONVERSIONS, value)

    var buttonConversionsMetric: Int
        get() = preferenceAccessor.getInt(BUTTON_CONVERSIONS)
        set(value) = preferenceAccessor.set(BUTTON_CONVERSIONS, value)

    var googleSearchMetric: Int
        get() = preferenceAccessor.getInt(GOOGLE_SEARCH_METRIC)
        set(value) = preferenceAccessor.set(GOOGLE_SEARCH_METRIC, value)

    /**
     * Delegates to the accessor's clear rather than removing these eight keys individually.
     */
    fun clear() {
        preferenceAccessor.clear()
    }
}
