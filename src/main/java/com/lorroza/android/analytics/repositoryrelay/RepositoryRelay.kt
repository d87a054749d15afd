package com.lorroza.android.analytics.repositoryrelay

import android.util.Log
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.repository.Repository
import com.lorroza.android.analytics.util.DisposableUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Every state is published as a LoadingState on a BehaviorRelay, which replays the latest to new
 * subscribers. Failures become states, so the stream itself never errors.
 */
abstract class RepositoryRelay<E : DataModel>(protected val repository: Repository<E>, private val authExpiredRelay: AuthExpiredRelay) {

    open val relay: BehaviorRelay<LoadingState<E>> = BehaviorRelay.create<LoadingState<E>>()
    private var currentOperation: Disposable? = null
    private val LOG = Logger("RepositoryRelay")

    abstract fun getDataType(): Class<E>

    fun initialize() {
        if (hasCached() && repository.isCachedDataFresh) {
            publishCached()
        } else {
            requestRefresh()
        }
    }

    /**
     * Refreshes data from the api, but with a subscriber.
     */
    open fun requestRefresh() {
        // Cancelling the previous pull keeps an older response from overwriting a newer one.
        DisposableUtils.safelyDispose(currentOperation)
        relay.accept(LoadingState<E>(null, true)) //loading

        currentOperation = repository.pull()
            .subscribe({ data ->
                relay.accept(LoadingState<E>(null, false, data)) //success
            }) { throwable ->
                LOG.error("Error refreshing without observer", throwable)
                // On failure the error is published together with any cached data, so older values
                // can still be shown.
                if (repository.cached == null) {
                    //no older data, we should replay with an error
                    relay.accept(LoadingState(throwable)) //failed
                } else {
                    //just replay what we have
                    relay.accept(LoadingState(throwable, false, null, repository.cached)) //failed
                }

                if (throwable is SquarespaceAuthException) {
                    LOG.error("Auth Exception occurred", throwable)
                    authExpiredRelay.publish()
                }
            }
    }

    /**
     * Refreshes data from the api, publishing the result; the caller subscribes.
     */
    open fun observeRefresh():Single<E> {
        // Loading is published as soon as this is called, even if the returned Single is never
        // subscribed. The pull only starts on subscription and is not tracked in currentOperation.
        relay.accept(LoadingState(null, true)) //loading

        val subName = javaClass.simpleName
        LOG.debug("Refreshing $subName")

        // doOnError leaves the error in the Single, so the caller still receives it after the
        // state is published.
        return repository.pull()
            .doOnSuccess { data ->
                LOG.debug("$subName publishing fresh data")
                relay.accept(LoadingState(null, false, data)) //success
            }
            .doOnError { throwable ->
                LOG.error("Error refreshing $subName", throwable)
                if (repository.cached == null) {
                    LOG.debug("$subName publishing error")
                    //no older data, we should replay with an error
                    relay.accept(LoadingState<E>(throwable)) //failed
                } else {
                    //just replay what we have
                    relay.accept(LoadingState<E>(throwable, false, null, repository.cached)) //failed
                    LOG.debug("$subName publishing cached")
                }

                if (throwable is SquarespaceAuthException) {
                    LOG.error("Auth Exception occurred", throwable)
                    authExpiredRelay.publish()
                }
            }
    }

    /**
     * Refreshes data from the api, if the local cached data is out of date.
     */
    fun requestRefreshIfOutdated() {
        if (!repository.isCachedDataFresh) {
            requestRefresh() //should safelyDispose last event first if still running!
        }
    }

    fun hasCached(): Boolean {
        return repository.cached?.data != null
    }

    fun publishCached() { //post the cached data, or an error if it can't be read
        // fromCallable turns a null cache into a NullPointerException, so no cache ends as a
        // failed state. hasError() adds a generic Throwable next to the cached data.
        Single.fromCallable { repository.cached }
            .subscribe({ data ->
                relay.accept(LoadingState<E>(if (repository.hasError()) Throwable() else null, false, null, data))
            }) { throwable ->
                Log.e("RepositoryRelay", "Error refreshing local", throwable)
                relay.accept(LoadingState<E>(throwable)) //failed
            }
    }

    /**
     * Call this if you are reattaching an observable
     */
    fun replay() { //re-emit the current value
        relay.value?.let { relay.accept(it) }
    }

    /*
     * Emit a notification of loading
     */
    fun publishLoading() {
        relay.accept(LoadingState<E>(null, true))
    }

    /*
    Publish a generic error, as there's no specific one
     */
    fun publishFailed() {
        // Unlike refresh failures, this state carries no cached data.
        relay.accept(LoadingState<E>(RuntimeException()))
    }
}
