/*
 * Presents the activity-log card, which uses a list view model rather than a card-specific one.
 * Data flow is left entirely to BaseDataPresenter through the relay and converter passed in. This
 * class contributes the tap behaviour.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.ActivityLogCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView

import javax.inject.Inject

class ActivityLogCardPresenter @Inject constructor(
        dataRelay: ActivityLogRepositoryRelay,
        converter: ActivityLogCardConverter,
        val router: Router,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<ActivityLogCardView, ActivityLog, ActivityLogListViewModel>(dataRelay, converter) {

    /**
     * Logs ObjectIdentifier.ACTIVITY_LOG first and then opens the details screen. Callers should
     * not expect navigation without the analytics event.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.ACTIVITY_LOG)
        router.startActivityLogDetailsScreen()
    }
}
