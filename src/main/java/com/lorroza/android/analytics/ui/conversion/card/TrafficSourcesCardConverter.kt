/*
 * Builds the traffic sources bar chart card from the channel breakdowns. The metric comes from
 * MetricHelper's current selection, and the currency comes from the cached store settings.
 * TrafficSourcesConversionUtils draws the chart, and the result is wrapped with the timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.BarChartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.TrafficSourcesConversionUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficSourcesCardConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val settingsRepository: SettingsRepository
) : Converter<TrafficSources, BarChartCardViewModel> {
    /**
     * Only data.channels.breakdowns is read; no other part of TrafficSources is used here.
     */
    override fun convert(data: TrafficSources, timestamp: String?): BarChartCardViewModel {
        // Throws if no settings are cached; the store currency formats the commerce metrics.
        val currency = settingsRepository.getCached().data!!.storeCurrency
        // The card shows only the largest channels, with the short metric label.
        val barChartViewModel = TrafficSourcesConversionUtils.getBar(
            data.channels.breakdowns,
            metricHelper.trafficSourcesMetric,
            currency,
            BarChartConversionUtils.CARD_SUMMARIES_COUNT,
            true
        )
        return BarChartCardViewModel(barChartViewModel, timestamp)
    }
}
