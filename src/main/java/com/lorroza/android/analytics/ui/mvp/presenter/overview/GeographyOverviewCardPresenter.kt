/*
 * Presents the geography overview card, turning GeographyOverview data into a bar chart view model
 * through the injected converter held by BaseDataPresenter. The presenter itself handles only
 * taps.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.GeographyOverviewCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView

import javax.inject.Inject

class GeographyOverviewCardPresenter @Inject constructor(
    dataRelay: GeographyOverviewRepositoryRelay,
    converter: GeographyOverviewCardConverter,
    val router: Router,
    private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<GeographyOverviewCardView, GeographyOverview, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * Records the tap as ObjectIdentifier.GEOGRAPHY, then starts the geography details activity.
     * The order keeps the event ahead of navigation.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.GEOGRAPHY)
        router.startGeographyOverviewDetailsActivity()
    }
}
