/*
 * Presents the GoogleSearch details screen; BaseDataPresenter carries data from the relay through
 * the converter to the view. This class adds the metric picker, the help link and the view event.
 * Choosing a metric stores it in the shared MetricHelper and then calls replay on the relay. The
 * help and view actions only log a product event, and help also opens the help article.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.GoogleSearchDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleSearchDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView

import javax.inject.Inject

class GoogleSearchDetailsPresenter @Inject constructor(
        dataRelay: GoogleSearchRepositoryRelay,
        converter: GoogleSearchDetailsConverter,
        private val metricHelper: MetricHelper,
        private val router: Router,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<GoogleSearchDetailsView, GoogleSearch, GoogleSearchDetailsViewModel>(dataRelay, converter) {

    fun onMetricSelected(metric: AggregationMetric) {
        // Written before replay so that anything the relay triggers reads the new metric from the
        // helper rather than the previous one.
        metricHelper.googleSearchMetric = metric
        dataRelay.replay()
    }

    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.GOOGLE_SEARCH_KEYWORDS)
        router.startZendeskArticleActivity(HelpLink.GOOGLE_SEARCH_METRICS.link)
    }

    fun onView() {
        productEventLogger.details().onView(ContentType.GOOGLE_SEARCH_KEYWORDS)
    }
}
