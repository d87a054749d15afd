/*
 * Ties the overview screen to app-wide signals: on activation it waits for auth expiry, and
 * onRefreshRequested starts a data refresh.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.ui.activities.OverviewActivity
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class OverviewActivityPresenter @Inject constructor(private val refresher: Refresher,
                                                    private val authExpiredRelay: AuthExpiredRelay,
                                                    private val router: Router)
    : BasePresenter<OverviewActivity>() {

    companion object {
        internal val LOG = Logger(OverviewActivityPresenter::class)
    }

    override fun activate() {
        super.activate()

        // take(1) reacts only to the first auth-expired event, so repeated events cannot launch
        // the welcome screen twice.
        addDisposable(authExpiredRelay.relay.take(1).subscribe({
            // The view may be detached; the error is then skipped but navigation to the welcome
            // screen still happens.
            nullableView?.showAuthError()
            router.startWelcomeScreen()
        }))
    }

    fun onRefreshRequested() {
        // The subscription is not kept, so it is not disposed with the presenter; failures are
        // only logged.
        refresher.requestRefresh().subscribe(
                { /* no-op */ },
                { err -> LOG.error(err) { "Error refreshing" } })
    }
}
