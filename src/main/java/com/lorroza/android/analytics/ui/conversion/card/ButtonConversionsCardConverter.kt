/*
 * Builds the conversions card's bar chart from a Conversions result. The metric comes from
 * MetricHelper. The shared button-conversions converter supplies both the chart label and the bar
 * items for that metric, with the bars capped by a card limit. The chart is then wrapped with the
 * caller's timestamp. The class holds no mutable state, so repeated calls depend only on their
 * inputs and the injected helpers.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ButtonConversionsCardConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val sharedConverter: ButtonConversionsSharedConverter
) : Converter<Conversions, BarChartCardViewModel> {
    companion object {
        /**
         * Passed as the limit argument when bar items are built, so the card requests at most four
         * bars.
         */
        private const val BAR_LIMIT = 4
    }

    override fun convert(conversions: Conversions, timestamp: String?): BarChartCardViewModel {
        val metric = metricHelper.buttonConversionsMetric

        // Label and bars use the same metric, so the header always matches the plotted values.
        val barChartViewModel = BarChartViewModel(
            sharedConverter.getMetricLabel(metric),
            sharedConverter.getBarStepItems(conversions, metric, BAR_LIMIT)
        )

        // The timestamp is passed through unchanged and may be null.
        return BarChartCardViewModel(barChartViewModel, timestamp)
    }
}
