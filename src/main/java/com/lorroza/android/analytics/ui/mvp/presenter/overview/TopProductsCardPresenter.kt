/*
 * Presents the top products card. BaseDataPresenter gets the commerce overview relay and converter
 * and maps CommerceOverview to a bar chart view model. This class adds only tap handling.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.TopProductsCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView
import javax.inject.Inject

class TopProductsCardPresenter @Inject constructor(
        repositoryRelay: CommerceOverviewRepositoryRelay,
        converter: TopProductsCardConverter,
        val router: Router,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<TopProductsCardView, CommerceOverview, BarChartCardViewModel>(repositoryRelay, converter) {

    /**
     * Logs a click under TOP_PRODUCTS, then routes to the top products details screen. Both happen
     * on every tap.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.TOP_PRODUCTS)
        router.startTopProductsDetailsScreen()
    }
}
