/*
 * Presents form conversion details from Conversions data, rendered by BaseDataPresenter with the
 * given relay and converter. Its callbacks follow the button conversions presenter. The
 * differences are that the metric is kept in MetricHelper.formConversionsMetric, item taps open
 * the form screen and events are tagged FORM_CONVERSIONS.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView

import javax.inject.Inject

class FormConversionsDetailsPresenter @Inject constructor(dataRelay: ConversionsRepositoryRelay,
                                                          converter: FormConversionsDetailsConverter,
                                                          private val router: Router,
                                                          private val metricHelper: MetricHelper,
                                                          private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<FormConversionsDetailsView, Conversions, ConversionsDetailsViewModel>(dataRelay, converter) {

    /**
     * Opens the single form conversion screen keyed by the link; no event is logged for this tap.
     */
    fun onItemSelected(link: String, label: String) {
        router.startFormConversionsSingleDetailsActivity(link)
    }

    /**
     * Logs the help event, then opens the article whose link comes from HelpLink.FORM_CONVERSIONS.
     */
    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.FORM_CONVERSIONS)
        router.startZendeskArticleActivity(HelpLink.FORM_CONVERSIONS.link)
    }

    /**
     * Stores the metric on the shared helper before the replay, and replays even when the same
     * metric is chosen again, since there is no equality check.
     */
    fun onMetricSelected(metric : AggregationMetric) {
        metricHelper.formConversionsMetric = metric
        dataRelay.replay()
    }

    /**
     * Only logs the view event.
     */
    fun onView() {
        productEventLogger.details().onView(ContentType.FORM_CONVERSIONS)
    }

}
