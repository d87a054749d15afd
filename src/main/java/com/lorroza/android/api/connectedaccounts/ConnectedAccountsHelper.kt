/*
 * Drives a connected-account authorization: it fetches an authorization URL on the IO scheduler,
 * opens it either through a separate launcher activity or a custom tab, and then interprets the
 * redirect URI that comes back. Results enter through onNewIntent, or through handleIntent with an
 * activity result, and reach the callbacks via handleExternalUri. Failures go through onError,
 * which notifies the callbacks and the tracker made by the latest start call. cleanup disposes the
 * pending request and unbinds the custom tabs service, and canHandleRequestCode tells the host
 * which activity results belong here.
 */
package com.lorroza.android.api.connectedaccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.lorroza.android.api.connectedaccounts.external.ExternalAuthenticationClient
import com.lorroza.android.api.connectedaccounts.tracker.ConnectedOpEventTracker
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class ConnectedAccountsHelper(
    private val activity: Activity,
    clientDepot: ClientDepot,
    private val connectedAccountsCallbacks: ConnectedAccountsCallbacks,
    private val schedulerProvider: SchedulerProvider = DefaultSchedulerProvider(),
    private val opEventLogger: OpEventLogger
) {
    private val externalAuthenticationClient: ExternalAuthenticationClient
    /**
     * Stays null until startExternalAuthentication runs, so results arriving before any start
     * still reach the callbacks but are not tracked.
     */
    private var connectedAccountsTracker: ConnectedAccountsTracker? = null
    private var externalRequestDisposable: Disposable? = null
    private val customTabAccountsHelper: CustomTabActivityHelper
    private val connectedOpEventTracker: ConnectedOpEventTracker

    init {
        val retrofitter = clientDepot.retrofitterWithoutRedirect
        externalAuthenticationClient = ExternalAuthenticationClient(retrofitter)
        customTabAccountsHelper = CustomTabActivityHelper(opEventLogger)
        connectedOpEventTracker = ConnectedOpEventTracker(opEventLogger)
    }

    fun startExternalAuthentication(
        identifier: String,
        serviceProvider: Int,
        redirectUrl: String,
        useExternalActivityToLaunchBrowser: Boolean = false
    ) {
        // Each attempt gets a fresh tracker that replaces the previous one, so later results are
        // attributed to the most recent start.
        val tracker = ConnectedAccountsTracker(opEventLogger, serviceProvider)
        tracker.trackStart()

        this.connectedAccountsTracker = tracker

        // fetch the auth url off the main thread, then open it in a browser
        externalRequestDisposable = Single.fromCallable {
            // The four key names sent here are the same constants handleExternalUri reads back
            // from the redirect URI, so they must stay in step.
            externalAuthenticationClient.requestConnectedAccountAuth(
                identifier,
                serviceProvider,
                redirectUrl,
                DEFAULT_CONNECTED_ACCOUNT_KEY,
                DEFAULT_ERROR_MESSAGE_KEY,
                DEFAULT_ERROR_FLAG_KEY,
                DEFAULT_DENIED_BY_USER_KEY
            )
        }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({ url: String ->
                connectedAccountsCallbacks.onAuthStarted()
                // The launcher-activity path ends in an activity result, which the host should
                // screen with canHandleRequestCode and pass to handleIntent.
                if (useExternalActivityToLaunchBrowser) {
                    ExternalBrowserLauncherActivity
                        .launchActivityForResult(activity, url)
                } else {
                    // in-activity custom tab handling
                    customTabAccountsHelper.requestToStartCustomTabs(
                        activity,
                        BrowserConnectionCallback(customTabAccountsHelper, activity, Uri.parse(url))
                    )
                }
            }, { throwable ->
                LOG.error("Error fetching external accounts auth url", throwable)
                // Any failure of the URL request is wrapped in ConnectedAccountsRequestException
                // before it reaches the callbacks and the tracker.
                onError(ConnectedAccountsRequestException(throwable))
            }
            )
    }

    /**
     * Only an ACTION_VIEW intent with a data string is handled; any other intent is reported as
     * invalid data.
     */
    fun onNewIntent(intent: Intent) {
        val action = intent.action
        val data = intent.dataString
        if (Intent.ACTION_VIEW == action && data != null) {
            // The try also encloses the callbacks that handleExternalUri invokes, so an exception
            // thrown inside onAuthComplete is reported as invalid data as well.
            try {
                val uri = Uri.parse(data)
                handleExternalUri(uri)
            } catch (e: Throwable) {
                LOG.error("Error handling intent", e)
                onError(ConnectedAccountsInvalidDataException(e))
            }
        } else {
            onError(ConnectedAccountsInvalidDataException(NullPointerException()))
        }
    }

    internal fun onCancelled() {
        onError(ConnectedAccountsCancelledException())
    }

    internal fun onInvalidResult(failureReason: String) {
        onError(ConnectedAccountsInvalidResultException(failureReason))
    }

    /**
     * Returns whether the result was consumed. RESULT_OK with data is handled and returns true.
     * RESULT_OK without data is tracked, reported as an invalid result and returns false.
     * RESULT_CANCELED reports cancellation and returns true. Any other code, for example
     * RESULT_FIRST_USER (1), returns false and notifies nobody.
     */
    internal fun handleIntent(resultCode: Int, data: Intent?): Boolean {
        when (resultCode) {
            Activity.RESULT_OK -> {
                return if (data != null) {
                    onNewIntent(data)
                    true
                } else {
                    connectedOpEventTracker.trackHandleIntentError()
                    onInvalidResult("Intent is null")
                    false
                }
            }

            Activity.RESULT_CANCELED -> {
                onCancelled()
                return true
            }

            else -> {
                return false
            }
        }
    }

    fun cleanup() {
        // Does nothing when no request was ever started.
        externalRequestDisposable?.dispose()
        customTabAccountsHelper.unbindCustomTabsService(activity)
    }

    /**
     * Checks run in a fixed order: denial, then the error flag, then success. A URI with
     * oauthDeniedByUser=true and oauthErrorFlag=true therefore counts as denied.
     * getBooleanQueryParameter treats a present value as true unless it is "false" or "0".
     */
    internal fun handleExternalUri(uri: Uri) {
        // denied by user
        if (uri.getBooleanQueryParameter(DEFAULT_DENIED_BY_USER_KEY, false)) {
            val errorMessage: String? = getStringParameterFromUri(DEFAULT_ERROR_MESSAGE_KEY, uri)
            // Denial goes straight to the callbacks rather than through onError, so the tracker
            // records trackDenied instead of trackError.
            connectedAccountsCallbacks.onAuthError(ConnectedAccountsDeniedByUserException(errorMessage))
            this.connectedAccountsTracker?.trackDenied()
            return
        }

        // some error occurred, display the error message
        if (uri.getBooleanQueryParameter(DEFAULT_ERROR_FLAG_KEY, false)) {
            val errorMessageParam = getStringParameterFromUri(DEFAULT_ERROR_MESSAGE_KEY, uri)
            onError(ConnectedAccountsReadableException(errorMessageParam))
            return
        }

        // request for a connected account was completed successfully
        val connectedAccountId = getStringParameterFromUri(DEFAULT_CONNECTED_ACCOUNT_KEY, uri)
        connectedAccountsCallbacks.onAuthComplete(connectedAccountId)
        this.connectedAccountsTracker?.trackSuccess()

    }

    private fun onError(ex: Exception) {
        // The callbacks are notified before the tracker.
        this.connectedAccountsCallbacks.onAuthError(ex)
        this.connectedAccountsTracker?.trackError(ex)
    }

    fun canHandleRequestCode(requestCode: Int): Boolean {
        return ExternalBrowserLauncherActivity.doesRequestCodeBelongToActivity(requestCode)
    }

    companion object {

        private const val DEFAULT_CONNECTED_ACCOUNT_KEY = "connectedAccountId"
        private const val DEFAULT_ERROR_MESSAGE_KEY = "oauthErrorMessage"
        private const val DEFAULT_ERROR_FLAG_KEY = "oauthErrorFlag"
        private const val DEFAULT_DENIED_BY_USER_KEY = "oauthDeniedByUser"

        private val LOG = Logger(this)

        /**
         * Converts both an absent value and a blank one to null. For example,
         * "?oauthErrorMessage=%20" decodes to " " and yields null.
         */
        internal fun getStringParameterFromUri(key: String, uri: Uri): String? {
            val param = uri.getQueryParameter(key)
            return if (param.isNullOrBlank()) {
                null
            } else {
                param
            }
        }

    }


}
