/*
 * Presents device type details built from TrafficOverview data, using the given relay and
 * converter, with loading and rendering left to BaseDataPresenter. It adds a help callback that
 * logs a DEVICE_TYPE help event and then opens the DEVICE_TYPE help article, and a view callback
 * that only logs.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewCardRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.DeviceTypeDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DeviceTypeDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView

import javax.inject.Inject

class DeviceTypeDetailsPresenter @Inject constructor(dataRelay: TrafficOverviewCardRepositoryRelay,
                                                     converter: DeviceTypeDetailsConverter,
                                                     private val router: Router,
                                                     private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<DeviceTypeDetailsView, TrafficOverview, DeviceTypeDetailsViewModel>(dataRelay, converter) {

    /**
     * The help event is logged before the router starts the article screen.
     */
    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.DEVICE_TYPE)
        router.startZendeskArticleActivity(HelpLink.DEVICE_TYPE.link)
    }

    /**
     * Has no effect on the data relay or the view.
     */
    fun onView() {
        productEventLogger.details().onView(ContentType.DEVICE_TYPE)
    }

}
