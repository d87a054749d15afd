/*
 * Presents the subscribers card. BaseDataPresenter gets the subscribers relay and converter and
 * maps SubscribersOverview to a SubscribersCardViewModel. This class adds only tap handling.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.SubscribersCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView
import javax.inject.Inject

class SubscribersCardPresenter @Inject constructor(
        dataRelay: SubscribersRepositoryRelay,
        converter: SubscribersCardConverter,
        val router: Router,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<SubscribersCardView, SubscribersOverview, SubscribersCardViewModel>(dataRelay, converter) {

    /**
     * Logs a click under SUBSCRIBERS, then routes to the subscribers details activity. Both run on
     * every tap.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.SUBSCRIBERS)
        router.startSubscribersDetailsActivity()
    }
}
