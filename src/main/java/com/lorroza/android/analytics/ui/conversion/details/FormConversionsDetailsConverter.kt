/*
 * Builds the view model for the form-conversions details screen from a Conversions result, using
 * the metric currently held by MetricHelper. convert reads that metric once and passes it to both
 * the table builder and the metric selector, so row values, sort order, headers and the selected
 * tab all use the same metric. The table is one flat item list: bar header, bar steps from the
 * shared converter, table header, then one row per form. Only VIEWS, ENGAGEMENTS and
 * CONVERSION_RATE are handled; any other metric throws IllegalArgumentException while sorting,
 * totalling or picking a column title.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.conversions.Form
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter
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
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FormConversionsDetailsConverter @Inject constructor(
  private val metricHelper: MetricHelper,
  private val stringResolver: StringResolver,
  private val sharedConverter: FormConversionsSharedConverter,
) : Converter<Conversions, ConversionsDetailsViewModel> {

  override fun convert(conversions: Conversions, timestamp: String?): ConversionsDetailsViewModel {
    // Read once here so the table and the selector below are built from one metric value.
    val selectedMetric = metricHelper.formConversionsMetric

    return ConversionsDetailsViewModel(
      tableViewModel = getTableViewModel(conversions, selectedMetric),
      metricSelectorViewModel = getTabMetrics(
        conversions.totals.formTotals,
        selectedMetric,
        MetricHelper.CONVERSIONS_METRIC_ORDER
      ),
      timestamp = timestamp
    )
  }

  private fun getTableViewModel(
    data: Conversions,
    selectedMetric: AggregationMetric,
  ): TableViewModel {

    // Rows are ordered by the selected metric, highest first: forms with uniqueViews 10, 30 and 20
    // come out as 30, 20, 10 under VIEWS.
    val sorted = data.forms.getSortedForms(selectedMetric)
    val title = stringResolver.getString(R.string.form_conversions)
    val columnTitle = stringResolver.getString(sharedConverter.getMetricLabel(selectedMetric))
    val header1 = stringResolver.getString(R.string.form_conversions_table_header_title).uppercase(Locale.getDefault())
    val header2 = columnTitle.uppercase(Locale.getDefault())
    // For CONVERSION_RATE the third header is null and showHeader3 is false, so the percentage
    // column is hidden in both the header and every row.
    val header3: String? = getTableValue2Title(selectedMetric)
    val linkType = TableViewModel.LinkType.DRILLDOWN
    val showHeader3 = selectedMetric != AggregationMetric.CONVERSION_RATE
    // Denominator for each row's percentage. For CONVERSION_RATE it is a fixed 0f, because rates
    // are not summed and that column is not shown.
    val totalValue = data.forms.getTotal(selectedMetric)

    // Bar items come from the shared converter over the whole Conversions data, with BAR_LIMIT
    // passed as its limit.
    val granularData = sharedConverter.getBarStepItems(data, selectedMetric, BAR_LIMIT)
    val table = sorted.map { it.toTableItem(totalValue, linkType, showHeader3, selectedMetric) }
    val barChartHeader = listOf(BarHeaderItemViewModel(title,columnTitle))
    val tableHeader = listOf(
      TableHeaderItemViewModel(
        header1,
        header2,
        header3,
        showHeader3,
        showChevron = true
      ),
    )
    // The concatenation order is the item order the table receives. isEmpty depends only on the
    // bar steps, not on the form rows.
    return TableViewModel(
      barChartHeader + granularData + tableHeader + table,
      linkType,
      granularData.isEmpty()
    )
  }

  /**
   * sortedByDescending is stable, so forms with equal values keep their input order.
   */
  private fun List<Form>.getSortedForms(metric: AggregationMetric) = when(metric) {
    AggregationMetric.VIEWS -> sortedByDescending { it.metrics.uniqueViews }
    AggregationMetric.ENGAGEMENTS -> sortedByDescending { it.metrics.engagements }
    AggregationMetric.CONVERSION_RATE -> sortedByDescending { it.metrics.conversionRate }
    else -> throw IllegalArgumentException("Unsupported metric for Form Conversions: $metric")
  }

  /**
   * Returns Number so the Int sums and the Float placeholder share one type. For example,
   * engagements 4 and 6 give 10.
   */
  private fun List<Form>.getTotal(metric: AggregationMetric): Number {
    return when (metric) {
      AggregationMetric.VIEWS -> sumOf { it.metrics.uniqueViews }
      AggregationMetric.ENGAGEMENTS -> sumOf { it.metrics.engagements }
      AggregationMetric.CONVERSION_RATE -> 0f
      else -> throw IllegalArgumentException("Unsupported metric for Form Conversions: $metric")
    }
  }

  private fun getTableValue2Title(metric: AggregationMetric): String? {
    return when (metric) {
      AggregationMetric.VIEWS,
      AggregationMetric.ENGAGEMENTS -> {
        stringResolver.getString(R.string.percent)
      }

      AggregationMetric.CONVERSION_RATE -> {
        // this column won't be shown when selectedMetric is CONVERSION_RATE, so we don't need to set a header title
        null
      }

      else -> throw IllegalArgumentException("Unsupported metric for Form Conversions: $metric")
    }
  }

  /**
   * Builds one form row. The value is formatted for the selected metric. The second value is the
   * formatted percentage of totalValue, or null when calcPercentage returns null. The link is the
   * form id, the same key FormConversionsSingleDetailsConverter uses to find a form.
   */
  private fun Form.toTableItem(
    totalValue: Number,
    linkType: TableViewModel.LinkType,
    showSecondColumn: Boolean,
    selectedMetric: AggregationMetric
  ): TableItemViewModel {
    // For example, under VIEWS a form with 30 unique views out of a total of 60 passes 30 and 60
    // here.
    val percentageValue = PercentageUtil.calcPercentage(
      this.metrics.forMetric(selectedMetric),
      totalValue
    )

    return TableItemViewModel(
      label = sharedConverter.getDisplayString(this),
      value = MetricLabeler.getValueString(this.metrics.forMetric(selectedMetric), selectedMetric, ""),
      secondValue = percentageValue?.let { FormatUtils.formatPercentage(it) },
      linkType = TableViewModel.LinkType.DRILLDOWN,
      link = this.id,
      showSecondColumn = showSecondColumn
    )
  }

  /**
   * Builds one tab per entry of metrics, in that order, from the aggregate form totals rather than
   * per-form values. selectedMetric only marks which tab is active.
   */
  fun getTabMetrics(
    values: MetricValues,
    selectedMetric: AggregationMetric,
    metrics: List<AggregationMetric>
  ): MetricSelectorViewModel {
    return MetricSelectorViewModel(
      tabViewModels = metrics.map { metric -> forMetric(metric, values) },
      selectedMetric = selectedMetric
    )
  }

  /**
   * The tab is flagged empty when its value is zero after toFloat, which covers both an Int 0
   * count and a 0.0 rate.
   */
  private fun forMetric(metric: AggregationMetric, values: MetricValues): TabViewModel {
    val number = values.forMetric(metric)
    return TabViewModel(
      tabTitle = sharedConverter.getMetricLabel(metric),
      metric = metric,
      value = MetricLabeler.getValueString(number, metric, ""),
      tabComparisonViewModel = null,
      empty = number.toFloat() == 0f
    )
  }

  companion object {
    private const val BAR_LIMIT = 6
  }
}
