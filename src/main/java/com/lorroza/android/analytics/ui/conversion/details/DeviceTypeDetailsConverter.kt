/*
 * Turns a TrafficOverview into the Device Type screen's table, using the metric selected for this
 * screen in MetricHelper and the store currency from the cached settings.
 * DeviceTypeConversionUtils builds both the bar chart and the table rows from the same top data,
 * metric and currency. The rows are laid out as a bar header, bar steps, a table header, then
 * table items, and all use LinkType.NONE, so none of them drill down.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.DeviceTypeConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.DeviceTypeDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts the traffic overview data model for the Device Type screen to the ViewModel objects
 * used to populate the UI.
 */
@Singleton
class DeviceTypeDetailsConverter @Inject constructor(
        private val metricHelper: MetricHelper,
        private val settingsRepository: SettingsRepository,
        private val stringResolver: StringResolver
) : Converter<TrafficOverview, DeviceTypeDetailsViewModel> {

    /**
     * The public entry point always uses the metric that MetricHelper currently holds for device
     * types.
     */
    override fun convert(trafficOverview: TrafficOverview, timestamp: String?): DeviceTypeDetailsViewModel {
        return convert(trafficOverview, metricHelper.deviceTypeMetric, timestamp)
    }

    private fun convert(dataModel: TrafficOverview, metric: AggregationMetric, timestamp: String?):
            DeviceTypeDetailsViewModel {
        // The settings must already be cached; if the cached data is null, the !! throws a
        // NullPointerException before any rows are built.
        val currency = settingsRepository.cached.data!!.storeCurrency

        // Bars and table rows are computed separately from the same inputs and differ only in the
        // final flag passed to the utility.
        val barChartViewModel = DeviceTypeConversionUtils.getBarChart(dataModel.top, metric, currency, false)
        val tableItemViewModels = DeviceTypeConversionUtils.getTableItems(dataModel.top, metric, currency, true)

        val barHeaderTitle = stringResolver.getString(R.string.device_type)
        // The bar header and the table header labels below both follow the selected metric.
        val barHeaderMetric = stringResolver.getString(MetricLabeler.getTabLabel(metric))
        val tableHeaderViewTitle = stringResolver.getString(R.string.device_table_title)
        val tableHeaderMetric = stringResolver.getString(MetricLabeler.getColumnLabel(metric))
        // The second value column is always titled as a percent, whichever metric is selected.
        val tableHeaderValue2Title = stringResolver.getString(R.string.percent)

        val steps = barChartViewModel.steps
        // The screen counts as empty only when both the table items and the bar steps are empty.
        val isEmpty = tableItemViewModels.isEmpty() && steps.isEmpty()
        val barHeader = listOf(BarHeaderItemViewModel(barHeaderTitle, barHeaderMetric))
        val tableHeader = listOf(TableHeaderItemViewModel(tableHeaderViewTitle, tableHeaderMetric,
                tableHeaderValue2Title, true, false))
        val items = barHeader + steps + tableHeader + tableItemViewModels

        val tableViewModel = TableViewModel(items, TableViewModel.LinkType.NONE, isEmpty)
        return DeviceTypeDetailsViewModel(tableViewModel, timestamp)
    }
}
