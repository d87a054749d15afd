/*
 * Builds the Google Search keywords details screen from a GoogleSearch result, using the metric
 * currently held by MetricHelper. convert resolves the header strings through StringResolver and
 * asks GoogleSearchConversionsUtils for bar and table rows for that metric. It joins all of these
 * into one TableViewModel list. getTabMetrics then builds the metric selector from the result's
 * totals, in MetricHelper's fixed order, with the current metric marked as selected.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleSearchDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleSearchDetailsConverter @Inject constructor(
    private val sharedConverter: GoogleSearchConversionsUtils,
    private val metricHelper: MetricHelper,
    private val stringResolver: StringResolver
) : Converter<GoogleSearch, GoogleSearchDetailsViewModel> {

    companion object {
        /**
         * Passed only to getBarStepList; the table rows are requested with no count.
         */
        private const val BAR_LIMIT = 6
    }

    override fun convert(data: GoogleSearch, timestamp: String?): GoogleSearchDetailsViewModel {
        val metric = metricHelper.googleSearchMetric
        val metricOrder = MetricHelper.GOOGLE_SEARCH_METRIC_ORDER
        val isAverageMetric = metric.isAverageMetric
        val columnTitle = stringResolver.getString(R.string.search_keyword)
        val columnValue = stringResolver.getString(MetricLabeler.getColumnLabel(metric)).toUpperCase()
        val percent = stringResolver.getString(R.string.percent)
        val title = stringResolver.getString(R.string.google_search_keywords)
        val subtitle = stringResolver.getString(MetricLabeler.getLongLabel(metric))

        val bars = sharedConverter.getBarStepList(data, metric, BAR_LIMIT)
        // The same average flag goes to the table rows and to the table header built below, so the
        // two stay consistent.
        val tableItems = sharedConverter.getTableItemList(data, metric, isAverageMetric)
        val barHeaders = listOf(BarHeaderItemViewModel(title, subtitle))
        val tableHeaders = listOf(TableHeaderItemViewModel(columnTitle, columnValue, percent, isAverageMetric, false))
        // The empty state is flagged only when both the bars and the table rows are empty; the two
        // header rows are added to the list either way.
        val shouldShowEmpty = tableItems.isEmpty() && bars.isEmpty()

        // The concatenation order is the display order within the single list: bar header, bars,
        // table header, then table items.
        return GoogleSearchDetailsViewModel(
                TableViewModel(barHeaders + bars + tableHeaders + tableItems, TableViewModel.LinkType.NONE, shouldShowEmpty),
                getTabMetrics(data.totals, metric, metricOrder),
                timestamp)
    }

    fun getTabMetrics(values: MetricValues, selectedMetric: AggregationMetric, metrics: List<AggregationMetric>): MetricSelectorViewModel {
        return MetricSelectorViewModel(metrics.map { forMetric(it, values) }, selectedMetric)
    }

    /**
     * Builds one selector tab: the label comes from the shared utility, and the value is read from
     * the totals and formatted by MetricLabeler. The final flag is true when the value converts to
     * 0f, for example a total of 0 for that metric.
     */
    private fun forMetric(metric: AggregationMetric, values: MetricValues): TabViewModel {
        val label = sharedConverter.getMetricLabel(metric)
        val metricValue = values.forMetric(metric)
        val stringValue = MetricLabeler.getValueString(metricValue, metric, "")
        return TabViewModel(label, metric, stringValue, null, metricValue.toFloat() == 0f)
    }
}
