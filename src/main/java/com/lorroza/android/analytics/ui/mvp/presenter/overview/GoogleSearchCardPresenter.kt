/*
 * Presents the Google Search keywords card, leaving loading and conversion to BaseDataPresenter.
 * It hooks convert so that each converted model sets isCardClickable, which onCardClicked checks
 * before logging and navigating. The learn-more and connect actions go straight to the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.GoogleSearchCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleBarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView

import javax.inject.Inject

class GoogleSearchCardPresenter @Inject constructor(
        dataRelay: GoogleSearchRepositoryRelay,
        converter: GoogleSearchCardConverter,
        private val router: Router,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<GoogleSearchCardView, GoogleSearch, GoogleBarChartCardViewModel>(dataRelay, converter) {

    /**
     * Starts as true, so a click that comes before any conversion still navigates. Afterwards it
     * reflects only the latest model.
     */
    var isCardClickable = true

    /**
     * For example, connected but awaiting verification gives false, and only connected and not
     * awaiting gives true.
     */
    override fun convert(data: GoogleSearch, timestamp: String?): GoogleBarChartCardViewModel {
        val model = super.convert(data, timestamp)
        isCardClickable = model.isAccountConnected && !model.isAwaitingVerification
        return model
    }

    /**
     * When the card is blocked, neither the event nor the navigation happens.
     */
    fun onCardClicked() {
        if (isCardClickable) {
            productEventLogger.card().onCardClick(ObjectIdentifier.GOOGLE_SEARCH_KEYWORDS)
            router.startGoogleSearchDetailsActivity()
        }
    }

    /**
     * Runs regardless of isCardClickable and logs no product event.
     */
    fun onLearnMoreClicked() {
        router.startZendeskArticleActivity(HelpLink.GOOGLE_SEARCH_METRICS.link)
    }

    /**
     * Also ignores isCardClickable and logs nothing, unlike the card click.
     */
    fun onConnectClicked() {
        router.startGoogleSearchAuthActivity()
    }
}
