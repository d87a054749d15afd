/*
 * Presents the popular-content details screen on top of BaseDataPresenter, which carries relay
 * data through the converter to the view. The class adds three user actions, and each logs a
 * product event first: opening the help article, opening a content link on the site, and recording
 * that the screen was viewed.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.business.SiteHelper
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.PopularContentDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PopularContentViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.PopularContentDetailsView

import javax.inject.Inject

class PopularContentDetailsPresenter @Inject constructor(
        dataRelay: PopularContentRepositoryRelay,
        converter: PopularContentDetailsConverter,
        private val router: Router,
        private val siteHelper: SiteHelper,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<PopularContentDetailsView, PopularContent, PopularContentViewModel>(dataRelay, converter) {

    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.POPULAR_CONTENT)
        router.startZendeskArticleActivity(HelpLink.SITE_CONTENT.link)
    }

    fun onPartialUrlSelected(partialUrl: String) {
        productEventLogger.detailItem().onItemTapped("popular-content", mode = "link")
        // This is plain string concatenation, and no separator is added or removed, so the partial
        // URL must already fit onto the end of siteUrl.
        router.openUrl(siteHelper.siteUrl + partialUrl)
    }

    fun onView() {
        productEventLogger.details().onView(ContentType.POPULAR_CONTENT)
    }
}
