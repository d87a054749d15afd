/*
 * Presents the commerce overview details, with the metric, granularity and comparison kept on
 * shared helper objects. A metric change always asks the relay to replay. A granularity or
 * comparison change requests a refresh, and only when the new value differs from the stored one.
 * Before each render, any stored granularity or comparison that does not match the incoming view
 * model is cleared to null. The help and view callbacks log events tagged SALES_OVERVIEW, while
 * the help link comes from HelpLink.COMMERCE.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.CommerceOverviewDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView

import javax.inject.Inject

class CommerceOverviewDetailsPresenter @Inject constructor(dataRelay: CommerceOverviewRepositoryRelay,
                                                           converter: CommerceOverviewDetailsConverter,
                                                           private val router: Router,
                                                           private val metricHelper: MetricHelper,
                                                           private val granularityHelper: GranularityHelper,
                                                           private val comparisonHelper: ComparisonHelper,
                                                           private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<CommerceOverviewDetailsView, CommerceOverview, CommerceOverviewDetailsViewModel>(dataRelay, converter) {

    /**
     * Unlike the two selectors below, this has no equality check, so choosing the current metric
     * still triggers a replay.
     */
    fun onMetricSelected(metric: AggregationMetric) {
        metricHelper.commerceMetric = metric
        dataRelay.replay()
    }

    fun onGranularitySelected(granularity: Granularity) {
        // Skipping equal values avoids a refresh when the current choice is selected again.
        // Example: with granularity G stored, selecting G returns without touching the helper or
        // the relay.
        if (granularityHelper.commerceOverviewGranularity != granularity) {
            granularityHelper.commerceOverviewGranularity = granularity
            dataRelay.requestRefresh()
        }
    }

    fun onComparisonSelected(comparisonType: ComparisonType) {
        // Same guard as for granularity: the helper is updated and a refresh requested only on a
        // real change.
        if (comparisonHelper.commerceOverviewComparison != comparisonType) {
            comparisonHelper.commerceOverviewComparison = comparisonType
            dataRelay.requestRefresh()
        }
    }

    override fun renderViewModel(viewModel: CommerceOverviewDetailsViewModel) {
        // Clear a stored selection that no longer matches the one shown by the view model.
        if (viewModel.comparisonViewModel?.selectedComparison != comparisonHelper.commerceOverviewComparison) {
            // Also reached when comparisonViewModel is absent, because ?. then yields null, which
            // differs from any non-null stored comparison.
            comparisonHelper.commerceOverviewComparison = null
        }
        // Same rule for granularity. Example: if the view model shows null while the helper holds
        // G, the helper is reset to null. If both hold G, it is kept.
        if (viewModel.selectedGranularity != granularityHelper.commerceOverviewGranularity) {
            granularityHelper.commerceOverviewGranularity = null
        }
        // The clearing runs before the base render, so the helpers are already reset when the view
        // model is drawn.
        super.renderViewModel(viewModel)
    }

    /**
     * The logged content type is SALES_OVERVIEW, but the help link comes from HelpLink.COMMERCE;
     * the two enums are looked up separately.
     */
    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.SALES_OVERVIEW)
        router.startZendeskArticleActivity(HelpLink.COMMERCE.link)
    }

    /**
     * Only logs the view event.
     */
    fun onView() {
        productEventLogger.details().onView(ContentType.SALES_OVERVIEW)
    }

}
