/*
 * Presents the top-products details screen over the commerce overview relay, with
 * BaseDataPresenter passing data through the converter to the view. Choosing a metric saves it as
 * topProductsMetric in the shared MetricHelper and then calls replay on the relay. The help and
 * view actions log a product event, and help also opens the top-products article.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TopProductsDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView

import javax.inject.Inject

class TopProductsDetailsPresenter @Inject constructor(
        dataRelay: CommerceOverviewRepositoryRelay,
        converter: TopProductsDetailsConverter,
        private val metricHelper: MetricHelper,
        private val router: Router,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<TopProductsDetailsView, CommerceOverview, TopProductsDetailsViewModel>(dataRelay, converter) {

    fun onMetricSelected(metric: AggregationMetric) {
        // Set before replay so that anything the relay triggers reads the new metric from the
        // helper rather than the previous one.
        metricHelper.topProductsMetric = metric
        dataRelay.replay()
    }

    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.TOP_PRODUCTS)
        router.startZendeskArticleActivity(HelpLink.TOP_PRODUCTS.link)
    }

    fun onView() {
        productEventLogger.details().onView(ContentType.TOP_PRODUCTS)
    }
}
