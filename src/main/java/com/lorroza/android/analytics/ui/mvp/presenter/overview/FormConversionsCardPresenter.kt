/*
 * Presents the form-conversions card. It takes the same relay type and bar chart view model as the
 * button-conversions card, and its injected converter decides which conversions are shown.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.FormConversionsCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView

import javax.inject.Inject

class FormConversionsCardPresenter @Inject constructor(
    dataRelay: ConversionsRepositoryRelay,
    converter: FormConversionsCardConverter,
    val router: Router,
    private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<FormConversionsCardView, Conversions, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * Logs FORM_CONVERSIONS before opening the form-conversions details activity. Each call
     * repeats both steps unconditionally.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.FORM_CONVERSIONS)
        router.startFormConversionsDetailsActivity()
    }
}
