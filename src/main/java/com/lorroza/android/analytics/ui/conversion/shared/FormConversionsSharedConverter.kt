/*
 * Turns form conversion data into horizontal bar rows and picks the string resource that labels
 * the chosen metric. getBarStepItems ranks forms by the selected AggregationMetric and sizes each
 * bar against the best form. The bar text combines the form name with the last segment of its
 * path. A single StringResolver is injected, and the class keeps no other state.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.conversions.Form
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FormConversionsSharedConverter @Inject constructor(val stringResolver: StringResolver) {

    /**
     * maxValue is taken over every form before the list is trimmed, so bars are scaled against the
     * overall top form. The zero filter runs after take(), so the list can come back shorter than
     * barItemLimit. For example, values 10, 5, 0 with a limit of 3 give bars at 100% and 50% only.
     */
    fun getBarStepItems(conversions: Conversions, aggregationMetric: AggregationMetric, barItemLimit: Int): List<BarStepItemViewModel> {
        // With no forms, maxByOrNull gives null and maxValue falls back to 0f.
        val maxValue = conversions.forms.map { it.metrics }.maxByOrNull { it.forMetric(aggregationMetric).toFloat() }
                ?.forMetric(aggregationMetric)?.toFloat() ?: 0f
        return conversions.forms
                .sortedByDescending { it.metrics.forMetric(aggregationMetric).toFloat() }
                .take(barItemLimit)
                .filter { !PercentageUtil.isZero(it.metrics.forMetric(aggregationMetric)) }
                .map { toBarStepItem(it, maxValue, aggregationMetric) }
    }

    private fun toBarStepItem(form: Form, maxValue: Number, aggregationMetric: AggregationMetric): BarStepItemViewModel {
        return BarStepItemViewModel(
                getDisplayString(form),
                MetricLabeler.getValueString(form.metrics.forMetric(aggregationMetric), aggregationMetric, ""),
                PercentageUtil.calcPercentage(form.metrics.forMetric(aggregationMetric), maxValue)
        )
    }

    fun getDisplayString(form: Form): String {
        // Only the text after the last slash is kept, so "/blog/contact" gives "contact", and a
        // path with a trailing slash gives an empty segment.
        val lastPath = form.path.split("/")
        val path = if (lastPath.isNotEmpty()) lastPath[lastPath.size - 1] else ""
        return stringResolver.getString(R.string.conversion_item_format, form.formName, path)
    }

    /**
     * Only three metrics have labels here, and any other AggregationMetric throws instead of
     * returning a resource id.
     */
    fun getMetricLabel(aggregationMetric: AggregationMetric): Int {
        return when (aggregationMetric) {
            AggregationMetric.VIEWS -> R.string.unique_views
            AggregationMetric.CONVERSION_RATE -> R.string.conv_rate
            AggregationMetric.ENGAGEMENTS -> R.string.submissions
            else -> throw IllegalArgumentException("Unsupported AggregationMetric for Form Conversions: $aggregationMetric")
        }
    }
}
