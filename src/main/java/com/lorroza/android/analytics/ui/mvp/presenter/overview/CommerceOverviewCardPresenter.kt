/*
 * Presents the commerce overview card on top of BaseDataPresenter, which receives the commerce
 * relay and converter. Only click handling is defined here.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.CommerceOverviewCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.CommerceOverviewCardView

import javax.inject.Inject

class CommerceOverviewCardPresenter @Inject constructor(
    dataRelay: CommerceOverviewRepositoryRelay,
    converter: CommerceOverviewCardConverter,
    val router: Router,
    private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<CommerceOverviewCardView, CommerceOverview, CommerceOverviewCardViewModel>(dataRelay, converter) {

    /**
     * The logged identifier is SALES_OVERVIEW, not a commerce-named constant, so analytics for
     * this card are filed under that identifier. Logging comes before navigation.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.SALES_OVERVIEW)
        router.startCommerceOverviewDetailsScreen()
    }
}
