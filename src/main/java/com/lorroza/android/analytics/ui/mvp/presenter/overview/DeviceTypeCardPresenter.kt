/*
 * Presents the device-type card from traffic overview data, converted into a bar chart view model.
 * Loading and conversion happen in BaseDataPresenter, and this class adds the navigation on tap.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewCardRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.DeviceTypeCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.DeviceTypeCardView

import javax.inject.Inject

class DeviceTypeCardPresenter @Inject constructor(
    dataRelay: TrafficOverviewCardRepositoryRelay,
    converter: DeviceTypeCardConverter,
    val router: Router,
    private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<DeviceTypeCardView, TrafficOverview, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * Sends the DEVICE_TYPE card-click event and then routes to the device-type details screen.
     * Both steps run on every call, with no guard.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.DEVICE_TYPE)
        router.startDeviceTypeDetailsScreen()
    }
}
