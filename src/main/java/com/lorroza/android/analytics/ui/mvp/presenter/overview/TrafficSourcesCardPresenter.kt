/*
 * Presenter for the traffic sources card. It passes its repository relay and converter to
 * BaseDataPresenter, which is typed to turn TrafficSources into a BarChartCardViewModel for a
 * TrafficSourcesCardView. Its only behaviour of its own is the click handler, which records a
 * card-click event and then opens the details screen through the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.TrafficSourcesCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.TrafficSourcesCardView

import javax.inject.Inject

class TrafficSourcesCardPresenter @Inject constructor(dataRelay: TrafficSourcesRepositoryRelay,
                                                      converter: TrafficSourcesCardConverter,
                                                      val router: Router,
                                                      private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<TrafficSourcesCardView, TrafficSources, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * The event is logged before navigating, so it is recorded under the traffic-sources
     * identifier before the screen changes.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.TRAFFIC_SOURCES)
        router.startTrafficSourcesDetailsScreen()
    }
}
