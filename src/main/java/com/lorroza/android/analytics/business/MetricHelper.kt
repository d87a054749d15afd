/*
 * Keeps the metric chosen for each analytics section, writing each choice to SelectedMetricStore
 * as the metric's id and turning the stored number back into an AggregationMetric on read. Every
 * getter maps a stored -1 to a per-section default from the companion object. The fixed lists on
 * the instance and in the companion give the order of each section's metrics. Only the
 * trafficMetric setter checks its input against such a list. Each emission from SiteSelectionRelay
 * clears the store for all sections at once.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay
import com.lorroza.android.analytics.store.SelectedMetricStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means the subscription made in init is created once per component, not once per
 * injection.
 */
@Singleton
class MetricHelper @Inject constructor(
    private val selectedMetricStore: SelectedMetricStore,
    private val siteSelectionRelay: SiteSelectionRelay
) {
    // A stored value of -1 means no metric has been selected yet, so the default is used.
    var trafficSourcesMetric: AggregationMetric
        get() = selectedMetricStore.trafficSourcesMetric.let { ordinal ->
            if (ordinal == -1) {
                TRAFFIC_SOURCES_DEFAULT
            } else {
                AggregationMetric.valueOf(ordinal)
            }
        }
        set(metric) {
            // Stores the id rather than the enum, so AggregationMetric.valueOf in the getter must
            // accept that same number; a stored -1 reads back as the default instead.
            selectedMetricStore.trafficSourcesMetric = metric.id
        }

    /**
     * When selling is true this returns six metrics with VISITS first, otherwise only VISITS; the
     * VISITS default appears in both lists.
     */
    fun getTrafficSourcesMetricOrder(selling: Boolean): List<AggregationMetric> {
        return if (selling) listOf(
            AggregationMetric.VISITS,
            AggregationMetric.REVENUE,
            AggregationMetric.ORDERS,
            AggregationMetric.CONVERSION_RATE,
            AggregationMetric.AOV,
            AggregationMetric.RPV
        ) else {
            listOf(AggregationMetric.VISITS)
        }
    }

    var commerceMetric: AggregationMetric
        get() = selectedMetricStore.commerceMetric.let { ordinal ->
            if (ordinal == -1) {
                COMMERCE_DEFAULT
            } else {
                AggregationMetric.valueOf(ordinal)
            }
        }
        set(metric) {
            selectedMetricStore.commerceMetric = metric.id
        }

    var trafficMetric: AggregationMetric
        get() = selectedMetricStore.trafficMetric.let { ordinal ->
            if (ordinal == -1) {
                TRAFFIC_DEFAULT
            } else {
                AggregationMetric.valueOf(ordinal)
            }
        }
        set(metric) {
            // Only VISITORS, VISITS or VIEWS pass; setting REVENUE, for example, throws before the
            // store is written, so the previous choice stays in place.
            if (metric !in TRAFFIC_OVERVIEW_DETAILS_METRIC_ORDER) {
                throw IllegalArgumentException("Unsupported metric for TrafficOverview: $metric")
            }
            selectedMetricStore.trafficMetric = metric.id
        }

    /**
     * Read-only here, so this class never writes the device type choice and returns
     * DEVICE_TYPE_DEFAULT whenever the store holds -1.
     */
    val deviceTypeMetric: AggregationMetric
        get() = selectedMetricStore.deviceTypeMetric.let { ordinal ->
            if (ordinal == -1) {
                DEVICE_TYPE_DEFAULT
            } else {
                AggregationMetric.valueOf(ordinal)
            }
        }

    var topProductsMetric: AggregationMetric
        get() = selectedMetricStore.topProductsMetric.let { ordinal ->
            if (ordinal == -1) {
                TOP_PRODUCTS_DEFAULT
            } else {
                AggregationMetric.valueOf(ordinal)
            }
        }
        set(metric) {
            selectedMetricStore.topProductsMetric = metric.id
        }

    /**
     * Same entries and order as commerceMetricOrder, with REVENUE, the top products default,
     * first.
     */
    val topProductsMetricOrder = listOf(
        AggregationMetric.REVENUE,
        AggregationMetric.UNITS,
        AggregationMetric.ORDERS,
        AggregationMetric.VISITS,
        AggregationMetric.CONVERSION_RATE,
        AggregationMetric.AOV,
        AggregationMetric.RPV
    )

    var formConversionsMetric: AggregationMetric
        get() = selectedMetricStore.formConversionsMetric.let { ordinal ->
            if (ordinal == -1) {
                FORM_CONVERSIONS_DEFAULT
            } else {
                AggregationMetric.valueOf(ordinal)
            }
        }
        set(metric) {
            selectedMetricStore.formConversionsMetric = metric.id
        }
    var buttonConversionsMetric: AggregationMetric
        get() = selectedMetricStore.buttonConversionsMetric.let { ordinal ->
            if (ordinal == -1) {
                BUTTON_CONVERSIONS_DEFAULT
            } else {
                AggregationMetric.valueOf(ordinal)
            }
        }
        set(metric) {
            selectedMetricStore.buttonConversionsMetric = metric.id
        }
    var googleSearchMetric: AggregationMetric
        get() = selectedMetricStore.googleSearchMetric.let { ordinal ->
            if (ordinal == -1) {
                GOOGLE_SEARCH_DEFAULT
            } else {
                AggregationMetric.valueOf(ordinal)
            }
        }
        set(metric) {
            selectedMetricStore.googleSearchMetric = metric.id
        }
    val commerceMetricOrder = listOf(
        AggregationMetric.REVENUE,
        AggregationMetric.UNITS,
        AggregationMetric.ORDERS,
        AggregationMetric.VISITS,
        AggregationMetric.CONVERSION_RATE,
        AggregationMetric.AOV,
        AggregationMetric.RPV
    )

    /**
     * Subscribes once at construction; each relay emission wipes the stored choice of every
     * section, not just the one on screen.
     */
    init {
        // Stored metric selections are reset whenever a site is selected.
        siteSelectionRelay.relay.subscribe {
            selectedMetricStore.clear()
        }
    }

    companion object {
        @JvmField
        val TRAFFIC_OVERVIEW_DETAILS_METRIC_ORDER = listOf(
            AggregationMetric.VISITORS,
            AggregationMetric.VISITS,
            AggregationMetric.VIEWS
        )

        /**
         * Holds the same entries and order as the details list, but the trafficMetric setter
         * checks only the details list.
         */
        val TRAFFIC_OVERVIEW_CARD_METRIC_ORDER = listOf(
            AggregationMetric.VISITORS,
            AggregationMetric.VISITS,
            AggregationMetric.VIEWS
        )

        /**
         * ENGAGEMENTS, the default for both form and button conversions, leads this list.
         */
        val CONVERSIONS_METRIC_ORDER = listOf(
            AggregationMetric.ENGAGEMENTS,
            AggregationMetric.VIEWS,
            AggregationMetric.CONVERSION_RATE
        )

        /**
         * CLICKS, the Google search default, comes first.
         */
        val GOOGLE_SEARCH_METRIC_ORDER = listOf(
            AggregationMetric.CLICKS,
            AggregationMetric.IMPRESSIONS,
            AggregationMetric.CLICK_THROUGH,
            AggregationMetric.AVG_POSITION
        )

        /**
         * These fallbacks are returned by the matching getters whenever the store reports -1 for
         * that section.
         */
        private val TRAFFIC_SOURCES_DEFAULT = AggregationMetric.VISITS
        private val COMMERCE_DEFAULT = AggregationMetric.REVENUE
        private val TRAFFIC_DEFAULT = AggregationMetric.VIEWS
        private val DEVICE_TYPE_DEFAULT = AggregationMetric.VISITS
        private val TOP_PRODUCTS_DEFAULT = AggregationMetric.REVENUE

        private val FORM_CONVERSIONS_DEFAULT = AggregationMetric.ENGAGEMENTS
        private val BUTTON_CONVERSIONS_DEFAULT = AggregationMetric.ENGAGEMENTS
        private val GOOGLE_SEARCH_DEFAULT = AggregationMetric.CLICKS
    }
}
