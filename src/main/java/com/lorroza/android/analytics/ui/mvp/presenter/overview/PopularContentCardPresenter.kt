/*
 * Presents the popular content card. BaseDataPresenter gets the popular content relay and
 * converter and maps PopularContent to a BarChartCardViewModel. This class adds only the tap
 * handling.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.PopularContentCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.PopularContentCardView
import javax.inject.Inject

class PopularContentCardPresenter @Inject constructor(
        dataRelay: PopularContentRepositoryRelay,
        converter: PopularContentCardConverter,
        val router: Router,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<PopularContentCardView, PopularContent, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * Records a card click under POPULAR_CONTENT with the product event logger, then asks the
     * router to open the popular content details screen.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.POPULAR_CONTENT)
        router.startPopularContentDetailsScreen()
    }
}
