/*
 * Builds the search card from GoogleSearch data. The search metric from MetricHelper selects both
 * the chart label and the bar list, which is capped at BAR_LIMIT. Connection and verification
 * state are copied into the card alongside the chart. The card view model carries two flags, the
 * chart and the timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleBarChartCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleSearchCardConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val sharedConverter: GoogleSearchConversionsUtils
) : Converter<GoogleSearch, GoogleBarChartCardViewModel> {

    override fun convert(data: GoogleSearch, timestamp: String?): GoogleBarChartCardViewModel {
        val metric = metricHelper.googleSearchMetric
        // The bar list is built before the view model so its cap of BAR_LIMIT applies to what the
        // card plots.
        val barList = sharedConverter.getBarStepList(data, metric, BAR_LIMIT)

        // The connected flag is true exactly when accountConnectDate is present;
        // awaitingVerification is copied unchanged.
        return GoogleBarChartCardViewModel(
            data.accountConnectDate != null,
            data.awaitingVerification,
            BarChartViewModel(sharedConverter.getMetricLabel(metric), barList),
            timestamp
        )
    }

    companion object {
        /**
         * Limits the bar list to four entries for the card.
         */
        private const val BAR_LIMIT = 4
    }
}
