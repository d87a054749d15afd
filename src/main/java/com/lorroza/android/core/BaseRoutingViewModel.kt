/*
 * Gives routing view models a log() extension for Rx subjects that logs each event, error and
 * completion, keeping the subscriptions in one container cleared with the view model.
 */
package com.lorroza.android.core

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.routing.RouteResolver
import com.lorroza.android.mvvm.routing.RoutingViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

abstract class BaseRoutingViewModel<RR : RouteResolver> : RoutingViewModel<RR>() {

    private val loggerDisposable = CompositeDisposable()

    /**
     * Returns the subject itself so the call can be chained onto its declaration; each call adds
     * another logging subscription.
     */
    fun <T> Subject<T>.log(): Subject<T> = also {
        subscribe(
                { LOG.info("Emitting event: $it") },
                { LOG.info("Marking subject as failed.", it) },
                { LOG.info("Marking subject as completed.") }
        )
                .addTo(loggerDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        loggerDisposable.clear()
    }

    companion object {

        private val LOG = Logger(BaseRoutingViewModel::class.java)
    }
}
