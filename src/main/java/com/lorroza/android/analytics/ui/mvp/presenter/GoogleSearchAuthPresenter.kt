/*
 * Runs an external Google Search sign-in flow from an activity. On activation it builds a
 * connected-accounts helper with callbacks and starts external authentication for the current
 * site. The onNewIntent method passes redirect intents on to that helper. The callbacks mark the
 * flow as started, request a data refresh on completion, or show an error toast. The helper is
 * assigned only inside activate while a view is attached, and deactivate and onNewIntent read it,
 * so activate must run first.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import android.content.Intent
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsCallbacks
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsHelper
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ClientDepot
import javax.inject.Inject

class GoogleSearchAuthPresenter @Inject constructor(
        private val userStore: UserStore,
        private val clientDepot: ClientDepot,
        internal val dataRelay: GoogleSearchRepositoryRelay,
        private val factory: ConnectedAccountsHelperFactory)
    : BasePresenter<GoogleSearchAuthActivity>() {
    private lateinit var helper: ConnectedAccountsHelper
    /**
     * Set by the onAuthStarted callback and checked in onActivityResumed, so coming back from the
     * external flow closes the screen.
     */
    internal var isAuthStarted: Boolean = false

    override fun activate() {
        doIfViewNotNull { activity ->
            val callbacks = object : ConnectedAccountsCallbacks {
                override fun onAuthStarted() {
                    LOG.info { "on external auth started" }
                    isAuthStarted = true
                }

                // The connected account id is ignored; completion only asks the relay to refresh
                // its data.
                override fun onAuthComplete(connectedAccountId: String?) {
                    LOG.info { "on auth completed" }
                    dataRelay.requestRefresh()
                }

                override fun onAuthError(exception: Exception) {
                    LOG.error("on external auth error", exception)
                    activity.errorToast()
                }

            }
            helper = factory.create(activity, clientDepot, callbacks)
            // The non-null assertion throws if the user store holds no site identifier, which
            // aborts activation before authentication starts.
            val siteIdentifier = userStore.siteIdentifier!!
            helper.startExternalAuthentication(siteIdentifier,
                    GOOGLE_SEARCH_CONSOLE_REQUEST_CODE, REDIRECT_URL)
        }
    }

    override fun deactivate() {
        // The helper is released before the base class detaches the view.
        helper.cleanup()
        super.deactivate()
    }

    fun onNewIntent(intent: Intent) {
        LOG.error("on new intent: ${intent.dataString}")
        helper.onNewIntent(intent)
    }

    fun onActivityResumed() {
        // Returning to the activity after the external auth flow started closes it
        if (isAuthStarted) {
            doIfViewNotNull { it.finish() }
        }
    }

    companion object {
        private const val REDIRECT_URL = "squarespace-app://google-keywords/complete"
        const val GOOGLE_SEARCH_CONSOLE_REQUEST_CODE = 57
        internal val LOG = Logger(GoogleSearchAuthActivity.Companion)
    }
}
