/*
 * Builds the bar rows for button conversions. Buttons are ranked by the chosen aggregation metric,
 * cut to a limit and stripped of zero values, and each remaining button becomes a
 * BarStepItemViewModel with a label, a formatted value and a percentage of the largest value. The
 * class also supplies the label made from the button text and the last path segment, and the
 * string resource that names each supported metric.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.conversions.Button
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles generation of button conversions shared data.
 */
@Singleton
class ButtonConversionsSharedConverter @Inject constructor(val stringResolver: StringResolver) {

    fun getBarStepItems(conversions: Conversions,
                        aggregationMetric: AggregationMetric,
                        barItemLimit: Int): List<BarStepItemViewModel> {

        // maxValue is taken over all buttons, not just the kept ones, so bars are scaled against
        // the overall largest value; with no buttons it falls back to 0.
        val maxMetrics = conversions.buttons.map { it.metrics }.maxByOrNull { it.forMetric(aggregationMetric).toFloat() }
        val maxValue = maxMetrics?.forMetric(aggregationMetric)?.toFloat() ?: 0f

        return conversions.buttons
                .sortedByDescending { it.metrics.forMetric(aggregationMetric).toFloat() }
                .take(barItemLimit)
                .filterNot { PercentageUtil.isZero(it.metrics.forMetric(aggregationMetric)) }
                .map { toBarStepItem(it, maxValue, aggregationMetric) }
                .toList()
    }

    private fun toBarStepItem(button: Button, maxValue: Number, aggregationMetric: AggregationMetric): BarStepItemViewModel {
        return BarStepItemViewModel(
                getDisplayString(button),
                MetricLabeler.getValueString(button.metrics.forMetric(aggregationMetric), aggregationMetric, ""),
                PercentageUtil.calcPercentage(button.metrics.forMetric(aggregationMetric), maxValue))
    }

    fun getDisplayString(button: Button): String {
        // The label is the text after the last slash: "/shop/cart" gives "cart", while a path
        // ending in a slash gives an empty label.
        val label = button.path.split("/").lastOrNull() ?: ""

        return stringResolver.getString(R.string.conversion_item_format, button.buttonText, label)
    }

    /**
     * Only views, conversion rate and engagements have a label resource; any other metric throws
     * IllegalArgumentException.
     */
    fun getMetricLabel(aggregationMetric: AggregationMetric): Int = when(aggregationMetric) {
        AggregationMetric.VIEWS -> R.string.unique_views
        AggregationMetric.CONVERSION_RATE -> R.string.conv_rate
        AggregationMetric.ENGAGEMENTS -> R.string.clicks
        else -> throw IllegalArgumentException("Unsupported AggregationMetric for Form Conversions: $aggregationMetric")
    }
}
