/*
 * Turns traffic-source data into the view model for the traffic sources details screen: a bar
 * chart over the channel breakdowns, followed by a table of rows for the selected metric. Both
 * public entry points feed one private convert, which reads the cached store settings, picks the
 * metric order and selected metric from MetricHelper, and builds the tab metrics and table.
 * Top-level data arrives with its own totals, while drill-down data has its totals computed here
 * from the breakdowns. Cached settings must be loaded before any call, because every path
 * dereferences them with !!.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.OverviewOrderHelper
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.model.trafficsources.TrafficSourcesMetricValues
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.TrafficSourcesConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.getTabMetrics
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel.LinkType
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel
import com.lorroza.android.resourcesresolver.StringResolver

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance holds no state of its own, so each call depends only on its arguments and on
 * what the injected repository and helpers return.
 */
@Singleton
class TrafficSourcesDetailsConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val settingsRepository: SettingsRepository,
    private val stringResolver: StringResolver,
    private val overviewOrderHelper: OverviewOrderHelper
) : Converter<TrafficSources, TrafficSourcesDetailsViewModel> {

    /**
     * Entry point for the top level: it uses the totals supplied with the data, fixes the level to
     * CHANNELS and uses the traffic string as the drill-down title.
     */
    override fun convert(dataModel: TrafficSources, timestamp: String?)
            = convert(
            trafficChannels = dataModel.channels,
            totals = dataModel.totals,
            drillDownLevel = TrafficSourcesDetailsViewModel.DrilldownLevel.CHANNELS,
            drillDownTitle = stringResolver.getString(R.string.traffic),
            timestamp = timestamp
    )

    /**
     * Entry point for a drilled-down level: the passed channels carry no totals, so
     * calculateTotals derives them, and the timestamp stays null.
     */
    fun convertFromTrafficChannels(trafficChannels: TrafficChannels, drillDownLevel: TrafficSourcesDetailsViewModel.DrilldownLevel, drillDownTitle: String): TrafficSourcesDetailsViewModel {
        val storeSettings = settingsRepository.cached.data!!

        return convert(
                trafficChannels = trafficChannels,
                totals = calculateTotals(trafficChannels,
                        overviewOrderHelper.showFullTrafficSources(storeSettings.features)),
                drillDownLevel = drillDownLevel,
                drillDownTitle = drillDownTitle
        )
    }

    /**
     * Builds the screen model shared by both entry points; title, caption and bar are made here
     * and then reused in the table's first rows.
     */
    private fun convert(trafficChannels: TrafficChannels,
                        totals: MetricValues,
                        drillDownLevel: TrafficSourcesDetailsViewModel.DrilldownLevel,
                        drillDownTitle: String,
                        timestamp: String? = null): TrafficSourcesDetailsViewModel {

        val storeSettings = settingsRepository.cached.data!!

        val showFullTrafficSources = overviewOrderHelper.showFullTrafficSources(storeSettings.features)
        val metricOrder = metricHelper.getTrafficSourcesMetricOrder(showFullTrafficSources)

        val selectedMetric = metricHelper.trafficSourcesMetric

        val tabMetrics = getTabMetrics(totals, selectedMetric, metricOrder, storeSettings, null, null)
        // With a single metric in the order there is nothing to switch between, so the selector is
        // hidden.
        val showMeasurementSelector = metricOrder.size > 1
        val title = stringResolver.getString(R.string.sources_template, drillDownTitle)
        val caption = stringResolver.getString(MetricLabeler.getLongLabel(selectedMetric))
        // Only the top CHANNELS level shows the unique identifier; every drill-down level hides
        // it.
        val showUniqueIdentifier = drillDownLevel == TrafficSourcesDetailsViewModel.DrilldownLevel.CHANNELS
        val currency = storeSettings.storeCurrency
        // Passes Int.MAX_VALUE as the limit, so the details bar is not capped the way a shorter
        // summary bar could be.
        val bar = TrafficSourcesConversionUtils.getBar(trafficChannels.breakdowns, selectedMetric, currency, Int.MAX_VALUE, false)

        val tableViewModel = getTableViewModel(trafficChannels,
                selectedMetric,
                drillDownLevel,
                drillDownTitle,
                bar,
                title,
                caption)

        return TrafficSourcesDetailsViewModel(title,
                tableViewModel,
                drillDownLevel,
                tabMetrics,
                showMeasurementSelector,
                showUniqueIdentifier,
                timestamp)
    }

    /**
     * Builds the flat list the table renders, choosing the link type before the rows are built
     * because getRows receives it.
     */
    private fun getTableViewModel(channels: TrafficChannels,
                                  selectedMetric: AggregationMetric,
                                  drillDownLevel: TrafficSourcesDetailsViewModel.DrilldownLevel,
                                  drillDownTitle: String,
                                  bar: BarChartViewModel,
                                  title: String,
                                  caption: String): TableViewModel {
        val currency = settingsRepository.cached.data!!.storeCurrency
        val totalValue = TrafficSourcesConversionUtils.getTotal(channels, selectedMetric)
        val isAverage = selectedMetric.isAverageMetric
        // URLS rows link outward and every other level drills further down, before the Email check
        // and the row check below can override this.
        var linkType = if (drillDownLevel == TrafficSourcesDetailsViewModel.DrilldownLevel.URLS) LinkType.EXTERNAL else LinkType.DRILLDOWN

        // Compares against the literal title text, so the Email case is detected only when the
        // caller passes exactly "Email".
        if (drillDownTitle == "Email") {
            // The Email channel has no drill-down.
            linkType = LinkType.NONE
        }

        // The total is computed first so that getRows can relate each row to it, for example in
        // the percent column.
        val rows = TrafficSourcesConversionUtils.getRows(channels, selectedMetric, totalValue, currency, linkType, isAverage)
        val showDrillDown = rows.any { it.linkType == LinkType.DRILLDOWN }

        // The table keeps a link type only when at least one built row reports DRILLDOWN;
        // otherwise both the table and its header get NONE.
        if (!showDrillDown) {
            linkType = LinkType.NONE
        }

        // Upper-cased with the device's default locale, so the header's casing follows the user's
        // language rules.
        val tableHeaderLabel = resolveTableTitle(drillDownLevel, drillDownTitle).uppercase(Locale.getDefault())
        val columnHeaderLabel = stringResolver.getString(MetricLabeler.getColumnLabel(selectedMetric))
        val percentLabel = stringResolver.getString(R.string.percent)

        // URLS level shows no bar steps, only the table rows.
        val steps: List<BarStepItemViewModel> =
                if (drillDownLevel == TrafficSourcesDetailsViewModel.DrilldownLevel.URLS) arrayListOf() else bar.steps

        // Chart header, chart steps, table header, then the table rows.
        val rowViewModels = listOf(BarHeaderItemViewModel(title, caption)) +
                steps +
                listOf(TableHeaderItemViewModel(tableHeaderLabel, columnHeaderLabel, percentLabel, isAverage, (linkType != LinkType.NONE))) +
                rows

        // The empty flag is true only when there are neither rows nor bar steps, even though the
        // two header items are always present.
        return TableViewModel(rowViewModels, linkType, rows.isEmpty() && steps.isEmpty())
    }

    /**
     * The top level uses the plain sources label, and deeper levels fill the sources template with
     * the drill-down title.
     */
    private fun resolveTableTitle(drillDownLevel: TrafficSourcesDetailsViewModel.DrilldownLevel,
                                  drillDownTitle: String): String {
        return if (drillDownLevel == TrafficSourcesDetailsViewModel.DrilldownLevel.CHANNELS) {
            stringResolver.getString(R.string.sources)
        } else {
            stringResolver.getString(R.string.sources_template, drillDownTitle)
        }
    }

    /**
     * Aggregates per-channel values into one totals record, and every average is guarded so that a
     * zero divisor yields 0f instead of a division by zero.
     */
    private fun calculateTotals(trafficChannels: TrafficChannels,
                                showSellingMetrics: Boolean): TrafficSourcesMetricValues {
        // Without selling metrics only visits are summed; revenue, the rates and orders are set to
        // zero.
        if (!showSellingMetrics) {
            val visits = trafficChannels.breakdowns.sumOf {
                it.values.visits
            }
            return TrafficSourcesMetricValues(
                    BigDecimal(0),
                    0f,
                    0f,
                    0f,
                    0,
                    visits
            )
        }
        // Revenue is folded as BigDecimal to keep the sum exact, and it is converted to Float only
        // for the averages below.
        val totalRev = trafficChannels.breakdowns.fold(BigDecimal.ZERO) {
            sum, row -> sum + row.values.revenue
        }

        // Average order value is revenue over orders, for example 200 revenue across 4 orders
        // gives 50.0.
        val totalAvgOrderVal = trafficChannels.breakdowns.sumOf { it.values.orders }.let {
            orders -> if (orders > 0) totalRev.toFloat() / orders else 0f
        }

        // Conversion rate is a fraction of orders over visits, not a percent: 4 orders across 50
        // visits gives 0.08.
        val totalConvRate = trafficChannels.breakdowns.sumOf { it.values.visits }.let {
            visits -> if (visits > 0) trafficChannels.breakdowns.sumOf { it.values.orders }.toFloat() / visits else 0f
        }

        // Average visit value is revenue over visits: 200 revenue across 50 visits gives 4.0.
        val totalAvgVisitValue = trafficChannels.breakdowns.sumOf { it.values.visits }.let {
            visits -> if (visits > 0) totalRev.toFloat() / visits else 0f
        }

        val totalOrders =  trafficChannels.breakdowns.sumOf {
            it.values.orders
        }
        val totalVisits = trafficChannels.breakdowns.sumOf {
            it.values.visits
        }
        return TrafficSourcesMetricValues(
                totalRev,
                totalConvRate,
                totalAvgOrderVal,
                totalAvgVisitValue,
                totalOrders,
                totalVisits
        )
    }
}
