/*
 * Turns a Conversions model into the Button Conversions screen's view model, ranking buttons by
 * the metric that MetricHelper currently selects for this screen. convert reads that metric once
 * and passes it both to the table builder and to the tab builder, so the table rows and the
 * highlighted tab always refer to the same metric. The table is a single flat list of rows: a bar
 * header, up to BAR_LIMIT bar steps from the shared converter, a table header, then one row per
 * button. Only VIEWS, CONVERSION_RATE and ENGAGEMENTS are handled; any other metric makes the
 * table helpers throw IllegalArgumentException.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.conversions.Button
import com.lorroza.android.analytics.model.conversions.ConversionMetricValues
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts the data model for the Button Conversions screen to the ViewModel objects
 * used to populate the UI.
 */
@Singleton
class ButtonConversionsDetailsConverter @Inject constructor(
        private val metricHelper: MetricHelper,
        private val stringResolver: StringResolver,
        private val sharedConverter: ButtonConversionsSharedConverter) : Converter<Conversions, ConversionsDetailsViewModel> {

    companion object {
        /**
         * Upper bound on the bar steps that getBarStepItems may return, so at most six bars appear
         * above the table.
         */
        private val BAR_LIMIT = 6
    }

    override fun convert(conversions: Conversions, timestamp: String?): ConversionsDetailsViewModel {
        val aggregationMetric = metricHelper.buttonConversionsMetric
        val tableViewModel = getTableViewModel(conversions, aggregationMetric)
        // The tabs show the screen-wide totals, not per-button values, in the fixed order given by
        // CONVERSIONS_METRIC_ORDER.
        val metricsTabViewModel = getTabMetrics(conversions.totals.buttonTotals,
                aggregationMetric, MetricHelper.CONVERSIONS_METRIC_ORDER)
        return ConversionsDetailsViewModel(tableViewModel, metricsTabViewModel, timestamp)
    }

    private fun getTableViewModel(dataModel: Conversions, aggregationMetric: AggregationMetric): TableViewModel {
        val buttons = getSortedButtons(dataModel.buttons, aggregationMetric)

        val barHeaderViewModelTitle = stringResolver.getString(R.string.button_conversions)
        val barHeaderViewModelMetric = stringResolver.getString(sharedConverter.getMetricLabel(aggregationMetric))
        val tableViewTitle = stringResolver.getString(R.string.button_conversions_table_header_title).toUpperCase()
        val tableViewMetric = barHeaderViewModelMetric.toUpperCase()
        val tableValue2Title: String? = getTableValue2Title(aggregationMetric)
        val tableItemViewModelType = TableViewModel.LinkType.DRILLDOWN
        // Conversion rate rows carry no percentage column, matching the null title from
        // getTableValue2Title.
        val isSecondColumnMetricAPercent = aggregationMetric != AggregationMetric.CONVERSION_RATE
        val total = getTotal(dataModel.totals.buttonTotals, aggregationMetric)

        // Bar steps come from the whole data model through the shared converter, separately from
        // the sorted list used for the table rows.
        val barSteps = sharedConverter.getBarStepItems(dataModel, aggregationMetric, BAR_LIMIT)
        val tableItems = buttons.map {
            toTableItem(it, total, tableItemViewModelType, isSecondColumnMetricAPercent, aggregationMetric)
        }

        // The row order is bar header, bar steps, table header, table items; the empty flag
        // depends only on whether any bar steps were produced.
        return TableViewModel(listOf(BarHeaderItemViewModel(barHeaderViewModelTitle, barHeaderViewModelMetric)) +
                barSteps +
                listOf(TableHeaderItemViewModel(tableViewTitle, tableViewMetric, tableValue2Title,
                        isSecondColumnMetricAPercent, true)) +
                tableItems, tableItemViewModelType, barSteps.isEmpty())
    }

    @Suppress("RedundantSamConstructor")
    private fun getSortedButtons(buttons: List<Button>, aggregationMetric: AggregationMetric): List<Button> {
        // Sorts from highest to lowest on the chosen metric; sortedByDescending is stable, so
        // buttons with equal values keep their input order.
        return when (aggregationMetric) {
            AggregationMetric.VIEWS -> buttons.sortedByDescending { it.metrics.uniqueViews }
            AggregationMetric.CONVERSION_RATE -> buttons.sortedByDescending { it.metrics.conversionRate }
            AggregationMetric.ENGAGEMENTS -> buttons.sortedByDescending { it.metrics.engagements }
            else -> throw IllegalArgumentException("Unsupported metric for Button Conversions: $aggregationMetric")
        }
    }

    @Suppress("RedundantSamConstructor")
    private fun getTotal(totals: ConversionMetricValues, aggregationMetric: AggregationMetric): Number {
        return when (aggregationMetric) {
            AggregationMetric.VIEWS -> totals.uniqueViews
            // Conversion rate has no summed total here, so 0f is passed on as the total for every
            // row.
            AggregationMetric.CONVERSION_RATE -> 0f
            AggregationMetric.ENGAGEMENTS -> totals.engagements
            else -> throw IllegalArgumentException("Unsupported metric for Button Conversions: $aggregationMetric")
        }
    }

    @Suppress("RedundantSamConstructor")
    private fun getTableValue2Title(aggregationMetric: AggregationMetric): String? {
        return when (aggregationMetric) {
            // Views and engagements get a percent column title; conversion rate gets null so that
            // its header has no second value title.
            AggregationMetric.VIEWS, AggregationMetric.ENGAGEMENTS -> stringResolver.getString(R.string.percent)
            AggregationMetric.CONVERSION_RATE -> null
            else -> throw IllegalArgumentException("Unsupported metric for Button Conversions: $aggregationMetric")
        }
    }

    private fun toTableItem(button: Button,
                            total: Number,
                            linkType: TableViewModel.LinkType,
                            showSecondColumn: Boolean,
                            aggregationMetric: AggregationMetric): TableItemViewModel {
        // Passes this button's value for the metric and the screen total to calcPercentage; a null
        // result leaves the percentage cell null.
        val relPercentage = PercentageUtil.calcPercentage(button.metrics.forMetric(aggregationMetric), total)
        val formatted: String? = relPercentage?.let { FormatUtils.formatPercentage(it) }
        // The third value is always null, and the button id is kept so a drilldown row can open
        // that button's details.
        return TableItemViewModel(
                sharedConverter.getDisplayString(button),
                MetricLabeler.getValueString(button.metrics.forMetric(aggregationMetric), aggregationMetric, ""),
                null,
                formatted,
                linkType,
                button.id,
                showSecondColumn)
    }

    /**
     * Builds one tab per entry of metrics, in the same order, and marks selectedMetric as the
     * chosen one.
     */
    fun getTabMetrics(values: MetricValues,
                      selectedMetric: AggregationMetric,
                      metrics: List<AggregationMetric>): MetricSelectorViewModel {
        val tabItems = metrics.map {
            forMetric(it, values)
        }

        return MetricSelectorViewModel(tabItems, selectedMetric)
    }

    private fun forMetric(metric: AggregationMetric, values: MetricValues): TabViewModel {
        val labelRes = sharedConverter.getMetricLabel(metric)
        val value = values.forMetric(metric)
        val valueString = MetricLabeler.getValueString(value, metric, "")

        // The last argument is true when the value is zero, for example a total of 0 engagements.
        return TabViewModel(labelRes, metric,valueString, null, value.toFloat() == 0f)
    }
}
