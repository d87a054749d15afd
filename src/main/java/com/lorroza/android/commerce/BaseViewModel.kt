/*
 * Base ViewModel adding a log() extension on Subjects that subscribes a logger reporting each
 * value, error and completion; those logging subscriptions sit in a private container cleared in
 * onCleared.
 */
package com.lorroza.android.commerce

import com.lorroza.android.commerce.ui.router.Router
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.routing.RoutingViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

abstract class BaseViewModel : RoutingViewModel<Router>() {

    /**
     * Provides logging capability to all ViewModels.
     */
    private val loggerDisposable = CompositeDisposable()

    /**
     * Returns the same subject so calls chain; each call adds one more logging subscription.
     */
    internal fun <T> Subject<T>.log() = apply {
        subscribe(
            { value -> LOG.info("Emitting event: $value") },
            { throwable -> LOG.info("Marking subject as failed.", throwable) },
            { LOG.info("Marking subject as completed.") }
        ) addTo loggerDisposable
    }

    override fun onCleared() {
        super.onCleared()
        loggerDisposable.clear()
    }

    companion object {
        internal val LOG = Logger(BaseViewModel::class.java)
    }
}
