/*
 * Handles the activity-log toolbar's two buttons by passing work to the injected Router and
 * ProductEventLogger. It keeps no state of its own.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView
import javax.inject.Inject

class ActivityLogToolbarPresenter @Inject constructor(
    private val router: Router,
    private val productEventLogger: ProductEventLogger
) : BasePresenter<ActivityLogToolbarView>() {

    fun onBackClicked() {
        router.closeScreen()
    }

    fun onTutorialButtonClicked() {
        // The help event is logged before the article is opened, so it is recorded even if
        // starting the article screen throws.
        productEventLogger.details().onHelp(ContentType.ACTIVITY_LOG)
        router.startZendeskArticleActivity(HelpLink.ACTIVITY_LOG.link)
    }
}
