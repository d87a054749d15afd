/*
 * Presents button conversion details from Conversions data, rendered through BaseDataPresenter
 * with the given relay and converter. Picking an item opens a single-item details screen for its
 * link. Picking a metric stores it in MetricHelper and asks the relay to replay. The help and view
 * callbacks log product events tagged BUTTON_CONVERSIONS, and the help callback then opens the
 * matching help article.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView

import javax.inject.Inject

class ButtonConversionsDetailsPresenter @Inject constructor(dataRelay: ConversionsRepositoryRelay,
                                                            converter: ButtonConversionsDetailsConverter,
                                                            private val router: Router,
                                                            private val metricHelper: MetricHelper,
                                                            private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<ButtonConversionsDetailsView, Conversions, ConversionsDetailsViewModel>(dataRelay, converter) {

    /**
     * Navigation only: the link is handed to the router as the key of the single-conversion
     * screen, and no event is logged.
     */
    fun onItemSelected(link: String, label: String) {
        router.startButtonConversionsSingleDetailsActivity(link)
    }

    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.BUTTON_CONVERSIONS)
        router.startZendeskArticleActivity(HelpLink.BUTTON_CONVERSIONS.link)
    }

    /**
     * The shared field is set before replay so the new metric is in place when replay runs; it
     * replays even if the same metric is chosen again.
     */
    fun onMetricSelected(metric : AggregationMetric) {
        metricHelper.buttonConversionsMetric = metric
        dataRelay.replay()
    }

    /**
     * Only logs the view event and does not touch the relay.
     */
    fun onView() {
        productEventLogger.details().onView(ContentType.BUTTON_CONVERSIONS)
    }

}
