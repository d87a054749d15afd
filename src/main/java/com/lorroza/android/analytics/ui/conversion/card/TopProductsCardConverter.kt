/*
 * Builds the top products bar chart card from a commerce overview. The metric comes from
 * MetricHelper's current selection. Values are formatted in the store currency taken from the
 * cached settings. TopProductsConversionUtils builds the chart, which is then wrapped with the
 * timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.BarChartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.TopProductsConversionUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TopProductsCardConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val settingsRepository: SettingsRepository
) : Converter<CommerceOverview, BarChartCardViewModel> {
    /**
     * The final true argument selects the short metric label for the bar chart.
     */
    override fun convert(data: CommerceOverview, timestamp: String?): BarChartCardViewModel {
        // Throws if no settings are cached; the store currency formats the product values.
        val currency = settingsRepository.getCached().data!!.storeCurrency
        // The card shows only the first few products of the ranking.
        val barChartViewModel = TopProductsConversionUtils.getBarChart(
            data.top,
            metricHelper.topProductsMetric,
            currency,
            BarChartConversionUtils.CARD_SUMMARIES_COUNT,
            true
        )
        return BarChartCardViewModel(barChartViewModel, timestamp)
    }
}
