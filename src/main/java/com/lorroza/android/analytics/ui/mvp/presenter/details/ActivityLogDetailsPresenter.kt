/*
 * Presents the activity log details screen, rendering ActivityLog data through BaseDataPresenter
 * with the given relay and converter. Tapping an IP logs a drill-down event, stores the IP in
 * SelectedIpStore and then opens the IP details screen. Paging starts when the view calls
 * requestNextPage, which forwards to the relay.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay
import com.lorroza.android.analytics.store.SelectedIpStore
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView

import javax.inject.Inject

class ActivityLogDetailsPresenter @Inject constructor(dataRelay: ActivityLogRepositoryRelay,
                                                      converter: ActivityLogDetailsConverter,
                                                      private val router: Router,
                                                      private val selectedIpStore: SelectedIpStore,
                                                      private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<ActivityLogDetailsView, ActivityLog, ActivityLogListViewModel>(dataRelay, converter) {

    /**
     * The order is fixed: the event is logged and the IP is stored before the IP details screen is
     * started.
     */
    fun onIpSelected(ip: String) {
        productEventLogger.detailItem().onItemTapped("activity-log", ip, "drilldown")
        selectedIpStore.setSelectedIp(ip)
        router.startIpDetailsActivity()
    }

    /**
     * The constructor gives the base class an ActivityLogRepositoryRelay, which is why this cast
     * is expected to succeed when it reaches for requestNextPage.
     */
    fun requestNextPage() {
        (dataRelay as ActivityLogRepositoryRelay).requestNextPage()
    }

    fun onView() {
        productEventLogger.details().onView(ContentType.ACTIVITY_LOG)
    }

}
