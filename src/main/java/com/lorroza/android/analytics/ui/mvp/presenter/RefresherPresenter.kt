/*
 * Handles refresh requests from a RefresherLayout. If a parent layout key is given, it first logs
 * a refresh product event for that content type. It then subscribes to the refresher's request
 * and, on failure, asks the attached view to show a refresh error.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.views.RefresherLayout
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

class RefresherPresenter @Inject constructor(private val refresher: Refresher, private val productEventLogger: ProductEventLogger) :
        BasePresenter<RefresherLayout>() {

    fun onRefreshRequested(parentLayout: Int? = null) {
        // A null parent layout skips event logging entirely, and the refresh still runs.
        if(parentLayout != null) {
            val type = ContentType.fromKey(parentLayout)
            productEventLogger.details().onRefresh(type, toObjectIdentifier(type))
        }

        refresher.requestRefresh().subscribe(
                {
                    LOG.debug("REFRESH SUCCESS")
                },
                {
                    LOG.error("Error refreshing, swipelayout")
                    // The safe call skips the error display when no view is attached at failure
                    // time.
                    nullableView?.showRefreshError()
                })
    }

    /**
     * Only ContentType.OVERVIEW maps to the OVERVIEW identifier; every other content type is
     * logged as DETAILS.
     */
    private fun toObjectIdentifier(type: ContentType): ObjectIdentifier =
            if(type == ContentType.OVERVIEW) ObjectIdentifier.OVERVIEW else ObjectIdentifier.DETAILS

    companion object {
        private val LOG = Logger(RefresherPresenter::class.java)
    }
}
