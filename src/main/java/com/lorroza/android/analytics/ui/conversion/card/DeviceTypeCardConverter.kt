/*
 * Turns a TrafficOverview into a device-type bar chart card. It reads the store currency from the
 * cached settings. It then passes the overview's top entries, the device-type metric, that
 * currency and a true flag to DeviceTypeConversionUtils, which builds the chart. The chart is
 * wrapped with the timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.DeviceTypeConversionUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceTypeCardConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val settingsRepository: SettingsRepository
) : Converter<TrafficOverview, BarChartCardViewModel> {
    override fun convert(trafficOverview: TrafficOverview, timestamp: String?): BarChartCardViewModel {
        // Requires settings to be cached with non-null data before convert runs, because the !!
        // throws a NullPointerException otherwise.
        val currency = settingsRepository.getCached().data!!.storeCurrency
        // The literal true is forwarded as given; its effect is decided inside getBarChart.
        val barChartViewModel = DeviceTypeConversionUtils.getBarChart(
            trafficOverview.top,
            metricHelper.deviceTypeMetric,
            currency,
            true
        )
        return BarChartCardViewModel(barChartViewModel, timestamp)
    }
}
