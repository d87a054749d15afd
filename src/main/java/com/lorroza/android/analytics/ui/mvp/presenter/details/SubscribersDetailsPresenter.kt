/*
 * Presents the subscribers overview details screen and keeps the granularity and comparison
 * choices, stored in shared helpers, in step with what the view model reports. A selection writes
 * the helper and requests a refresh only when the value actually changes. Each rendered view model
 * is then checked against the helpers. A helper whose value the view model does not show is reset
 * to null before the base class renders.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView

import javax.inject.Inject

class SubscribersDetailsPresenter @Inject constructor(
        dataRelay: SubscribersRepositoryRelay,
        converter: SubscribersDetailsConverter,
        private val router: Router,
        private val granularityHelper: GranularityHelper,
        private val comparisonHelper: ComparisonHelper,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<SubscribersDetailsView, SubscribersOverview, SubscribersDetailsViewModel>(dataRelay, converter) {

    fun onGranularitySelected(granularity: Granularity) {
        // Choosing the granularity that is already selected does nothing, so no redundant refresh
        // is requested.
        if (granularityHelper.subscribersOverviewGranularity != granularity) {
            granularityHelper.subscribersOverviewGranularity = granularity
            dataRelay.requestRefresh()
        }
    }

    fun onComparisonSelected(comparisonType: ComparisonType) {
        // Works the same way as the granularity check: an unchanged comparison neither writes the
        // helper nor requests a refresh.
        if (comparisonHelper.subscribersOverviewComparison != comparisonType) {
            comparisonHelper.subscribersOverviewComparison = comparisonType
            dataRelay.requestRefresh()
        }
    }

    override fun renderViewModel(viewModel: SubscribersDetailsViewModel) {
        val comparisonViewModel = viewModel.comparisonViewModel
        // A null comparisonViewModel yields null here, so the helper is cleared unless it is
        // already null. Example: if the helper holds one comparison and the view model reports
        // another, the helper becomes null.
        if (comparisonViewModel?.selectedComparison != comparisonHelper.subscribersOverviewComparison) {
            comparisonHelper.subscribersOverviewComparison = null
        }

        if (viewModel.selectedGranularity != granularityHelper.subscribersOverviewGranularity) {
            granularityHelper.subscribersOverviewGranularity = null
        }

        // Both checks run first, so the helpers are already updated when the base class renders.
        super.renderViewModel(viewModel)
    }

    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.SUBSCRIBERS)
        router.startZendeskArticleActivity(HelpLink.SUBSCRIBERS.link)
    }

    fun onView() {
        productEventLogger.details().onView(ContentType.SUBSCRIBERS)
    }
}
