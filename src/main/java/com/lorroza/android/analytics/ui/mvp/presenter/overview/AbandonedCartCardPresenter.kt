/*
 * Presents the abandoned-cart card on the overview screen. The relay and converter go straight to
 * BaseDataPresenter, which is typed on the card view, the AbandonedCart model and its card view
 * model. This class adds only the click handling on top.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.AbandonedCartCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.AbandonedCartCardView

import javax.inject.Inject

/**
 * router is public, while productEventLogger stays private to this class.
 */
class AbandonedCartCardPresenter @Inject constructor(
    dataRelay: AbandonedCartRepositoryRelay,
    converter: AbandonedCartCardConverter,
    val router: Router,
    private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<AbandonedCartCardView, AbandonedCart, AbandonedCartCardViewModel>(dataRelay, converter) {

    /**
     * The click is logged before navigation is requested, so the event is recorded even if
     * starting the details screen then fails.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.ABANDONED_CART)
        router.startAbandonedCartDetailsScreen()
    }
}
