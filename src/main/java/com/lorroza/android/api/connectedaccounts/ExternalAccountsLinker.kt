package com.lorroza.android.api.connectedaccounts

import android.app.Activity
import android.content.Intent

import com.google.gson.JsonObject
import com.lorroza.android.api.connectedaccounts.connected.ConnectedAccountsClient
import com.lorroza.android.api.connectedaccounts.tracker.ConnectedOpEventTracker
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Provider

/**
 * Client to link a set of www accounts with a Squarespace account
 */
class ExternalAccountsLinker(
        private val schedulerProvider: SchedulerProvider,
        private val clientDepot: ClientDepot,
        private val websiteIdentifierProvider: Provider<String>,
        private val redirectUrl: String,
        private val opEventLogger: OpEventLogger
) {

    /**
     * Holds the helper of the most recently subscribed flow so handleIntent can route activity
     * results to it. Each new subscription replaces it, and it is not cleared after cleanup.
     */
    internal var connectedAccountsHelper: ConnectedAccountsHelper? = null
    private val connectedOpEventTracker = ConnectedOpEventTracker(opEventLogger)

    /**
     * Call this method to start the link with external account flow. It is mandatory to forward
     * your current [Activity] so the external authentication can be launched on top of your
     * current [Activity] state.
     *
     * On success the returned [Single] emits the connected account; if no connected account id is
     * received it fails with [ConnectedAccountsUnknownException].
     * [subscribeOnScheduler] is the [Scheduler] which is subscribed to the Rx pipeline in
     * order to trigger the entire Rx flow (e.g. fetch the ConnectedAccount). Most
     * common usage is to provide [SchedulerProvider.main] (the default) so that
     * the entire flow is started from the main/UI thread in order to not create concurrent
     * UI modifications.
     */
    fun startExternalAuth(
            activity: Activity,
            serviceIdentifier: Int,
            subscribeOnScheduler: Scheduler = schedulerProvider.main
    ): Single<JsonObject> {

        // A flow that completes without an id emits nothing, so firstElement is empty and the
        // Single fails with ConnectedAccountsUnknownException.
        return startExternalAuthWithOptionalAccountFetch(activity, serviceIdentifier, subscribeOnScheduler)
                .firstElement()
                .switchIfEmpty(Single.error(ConnectedAccountsUnknownException()))
    }

    /**
     * Call this method to start the link with external account flow if you don't need to fetch
     * the connected account right away (for instance when you have a pending websiteCreationTask).
     *
     * See [startExternalAuth] for details.
     */
    fun startExternalAuthWithoutConnectedAccount(
            activity: Activity,
            serviceIdentifier: Int,
            subscribeOnScheduler: Scheduler = schedulerProvider.main
    ): Completable {

        // Completes once authentication finishes, and also after the account fetch if an id was
        // received. Errors from either step still propagate.
        return startExternalAuthWithOptionalAccountFetch(activity, serviceIdentifier, subscribeOnScheduler)
                .ignoreElements()
    }

    private fun startExternalAuthWithOptionalAccountFetch(
            activity: Activity,
            serviceIdentifier: Int,
            subscribeOnScheduler: Scheduler = schedulerProvider.main
    ): Observable<JsonObject> {
        // Nothing starts until subscription, and each subscription launches a separate
        // authentication. The stream emits at most one connected account id.
        return Observable.create<String> { emitter ->
            val helper = ConnectedAccountsHelper(
                    activity,
                    clientDepot,
                    object : ConnectedAccountsCallbacks {
                        override fun onAuthComplete(connectedAccountId: String?) {
                            connectedOpEventTracker.trackSuccess()

                            // A null id completes the stream without an item, so no account fetch
                            // happens.
                            connectedAccountId?.let(emitter::onNext)
                            emitter.onComplete()
                        }

                        override fun onAuthError(exception: Exception) {
                            // Falls back to a fixed message because the exception may carry none.
                            connectedOpEventTracker.trackFailure(exception.message ?: "Link error", exception)

                            emitter.onError(exception)
                        }

                        override fun onAuthStarted() {
                            connectedOpEventTracker.trackStart()
                        }
                    },
                    opEventLogger = opEventLogger
            )

            helper.startExternalAuthentication(websiteIdentifierProvider.get(), serviceIdentifier, redirectUrl, useExternalActivityToLaunchBrowser = true)
            // Stored after launching so the later activity result, delivered through handleIntent,
            // reaches this flow's helper.
            connectedAccountsHelper = helper
        }
            .flatMap {
                // Runs on the io scheduler regardless of subscribeOnScheduler.
                fetchConnectedAccountFromId(it)
                        .toObservable()
            }
            .doFinally {
                // Runs on completion, error or disposal, so the helper is cleaned up on every exit
                // path.
                connectedAccountsHelper?.cleanup()
            }
            .subscribeOn(subscribeOnScheduler)
    }

    /**
     * Returns true only when a helper exists, claims the request code and handled the result.
     * False tells the caller the result belongs elsewhere.
     */
    fun handleIntent(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        return connectedAccountsHelper?.let {
            if (it.canHandleRequestCode(requestCode)) {
                return it.handleIntent(resultCode, intent)
            }

            return false
        } ?: false
    }

    private fun fetchConnectedAccountFromId(connectedAccountId: String): Single<JsonObject> {
        val sqspRetrofit = clientDepot.retrofitter
        val connectedAccountsClient = ConnectedAccountsClient(sqspRetrofit)

        // fromCallable defers the blocking request until subscription and runs it on io.
        return Single
                .fromCallable { connectedAccountsClient.getConnectedAccount(websiteIdentifierProvider.get(), connectedAccountId) }
                .subscribeOn(schedulerProvider.io)
    }
}
