/*
 * Builds the detail screen for top products. It reads the selected metric and its order from
 * MetricHelper and the store currency from the cached settings, then turns the overview's top
 * products into bar-chart step rows and table rows through TopProductsConversionUtils. Everything
 * is joined into one flat list under a chart header and a table header and wrapped in a
 * TableViewModel with external links. That table is returned together with the metric selector and
 * the timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.getTopProductTabMetricsSansComparison
import com.lorroza.android.analytics.ui.conversion.shared.TopProductsConversionUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TopProductsDetailsViewModel
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts the data needed for a Top products details to its respective view model
 */
@Singleton
class TopProductsDetailsConverter @Inject constructor(
        private val metricHelper: MetricHelper,
        private val settingsRepository: SettingsRepository,
        private val stringResolver: StringResolver
) : Converter<CommerceOverview, TopProductsDetailsViewModel> {

    /**
     * Requires the cached settings to hold data, or the !! throws NullPointerException. The metric
     * and order are read once here and shared by the local builders, which all work on
     * dataModel.top.
     */
    override fun convert(dataModel: CommerceOverview, timestamp: String?): TopProductsDetailsViewModel {
        val metric = metricHelper.topProductsMetric
        val order = metricHelper.topProductsMetricOrder
        val analyticsSettings = settingsRepository.cached.data!!

        // Builds the metric selector from the totals and top products with the current metric and
        // order, without comparison values.
        fun getTmcWithoutComparisons(): MetricSelectorViewModel {
            return getTopProductTabMetricsSansComparison(
                    dataModel.totals,
                    dataModel.top,
                    metric,
                    order,
                    analyticsSettings)
        }

        fun getTableData(
            metric: AggregationMetric,
            currency: String?,
            isAverageMetric: Boolean
        ): List<TableItemViewModel> {
            return TopProductsConversionUtils.getRows(
                    dataModel.top,
                    metric,
                    currency,
                    isAverageMetric)
        }
        fun getChartData(
            metric: AggregationMetric,
            currency: String?,
            chartSize: Int
        ): BarChartViewModel {
            return TopProductsConversionUtils.getBarChart(
                    dataModel.top,
                    metric,
                    currency,
                    chartSize,
                    false)
        }

        val currency = analyticsSettings.storeCurrency
        val isAverageMetric = metric.isAverageMetric

        val productTabName = stringResolver.getString(R.string.product)
        // The metric column label and the chart's metric header follow the selected metric, so
        // changing it in MetricHelper changes both on the next convert.
        val lastMetricTabName = stringResolver.getString(MetricLabeler.getColumnLabel(metric))
        val percentTabName = stringResolver.getString(R.string.percent)
        val chartSpan = stringResolver.getString(R.string.top_products)
        val metricHeaderName = stringResolver.getString(MetricLabeler.getLongLabel(metric))

        val chartData = getChartData(metric, currency, Int.MAX_VALUE)
        val rows = getTableData(metric, currency, isAverageMetric)

        val barHeaderItem = listOf(BarHeaderItemViewModel(chartSpan, metricHeaderName))
        // The table header and the rows get the same isAverageMetric flag.
        val headerRow = listOf(TableHeaderItemViewModel(
                productTabName, lastMetricTabName, percentTabName, isAverageMetric, false))

        val stepRows = chartData.steps
        // The no-data flag is set only when both the chart steps and the table rows are empty; an
        // empty table that still has chart steps counts as data.
        val noDataRows = rows.isEmpty() && stepRows.isEmpty()
        // The list runs chart header, chart step rows, table header, then table rows. Both headers
        // are always present, even when noDataRows is true.
        val list = barHeaderItem + stepRows + headerRow + rows
        val tableViewModel = TableViewModel(list, TableViewModel.LinkType.EXTERNAL, noDataRows)
        return TopProductsDetailsViewModel(
                tableViewModel,
                getTmcWithoutComparisons(), timestamp)
    }
}
