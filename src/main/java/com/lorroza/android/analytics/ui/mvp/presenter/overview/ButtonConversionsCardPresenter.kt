/*
 * Presents the button-conversions card. It shares ConversionsRepositoryRelay and
 * BarChartCardViewModel with the form-conversions card, and they differ only in the converter
 * injected and in the click target.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.ButtonConversionsCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView

import javax.inject.Inject

class ButtonConversionsCardPresenter @Inject constructor(
    dataRelay: ConversionsRepositoryRelay,
    converter: ButtonConversionsCardConverter,
    val router: Router,
    private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<ButtonConversionsCardView, Conversions, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * Tracks the tap under ObjectIdentifier.BUTTON_CONVERSIONS, then asks the router for the
     * button-conversions details activity.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.BUTTON_CONVERSIONS)
        router.startButtonConversionsDetailsActivity()
    }
}
