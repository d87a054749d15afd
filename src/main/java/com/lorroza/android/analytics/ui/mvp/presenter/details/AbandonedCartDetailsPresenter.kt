/*
 * Presents the abandoned-cart details screen, with loading and rendering of AbandonedCart data
 * left to BaseDataPresenter, which gets the relay and converter. It adds only two view callbacks,
 * and both log a product event tagged ABANDONED_CART.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.AbandonedCartDetailsView

import javax.inject.Inject

class AbandonedCartDetailsPresenter @Inject constructor(dataRelay: AbandonedCartRepositoryRelay,
                                                        converter: AbandonedCartDetailsConverter,
                                                        private val router: Router,
                                                        private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<AbandonedCartDetailsView, AbandonedCart, AbandonedCartDetailsViewModel>(dataRelay, converter) {

    /**
     * Logs the help tap first, then asks the router to open the help article whose link comes from
     * HelpLink.ABANDONED_CART.
     */
    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.ABANDONED_CART)
        router.startZendeskArticleActivity(HelpLink.ABANDONED_CART.link)
    }

    /**
     * Only records that the screen was viewed and leaves the data relay and view untouched.
     */
    fun onView() {
        productEventLogger.details().onView(ContentType.ABANDONED_CART)
    }
}
