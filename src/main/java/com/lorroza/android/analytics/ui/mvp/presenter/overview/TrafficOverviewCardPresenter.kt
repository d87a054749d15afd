/*
 * Presents the traffic overview card. BaseDataPresenter gets the traffic relay and converter and
 * maps TrafficOverview to a TrafficOverviewCardViewModel. This class adds two tap entry points,
 * for the card body and its footer.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewCardRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.TrafficOverviewCardView
import javax.inject.Inject

class TrafficOverviewCardPresenter @Inject constructor(
        dataRelay: TrafficOverviewCardRepositoryRelay,
        converter: TrafficOverviewCardConverter,
        private val router: Router,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<TrafficOverviewCardView, TrafficOverview, TrafficOverviewCardViewModel>(dataRelay, converter) {

    /**
     * A body tap opens the traffic details screen with no metric argument.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.TRAFFIC_OVERVIEW)
        router.startTrafficOverviewDetailsScreen()
    }

    /**
     * Logs the same TRAFFIC_OVERVIEW event as a body tap, so the two taps look alike in the event
     * log. Only the navigation differs, opening the details screen with the VISITS metric.
     */
    fun onFooterClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.TRAFFIC_OVERVIEW)
        router.startTrafficOverviewDetailsScreen(AggregationMetric.VISITS)
    }
}
