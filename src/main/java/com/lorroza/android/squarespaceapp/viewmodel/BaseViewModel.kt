/*
 * Base view model for routed screens with a logging hook for Rx subjects. log() attaches a logging
 * subscriber and returns the same subject for chaining. Those subscriptions are kept until
 * onCleared disposes them.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.routing.RoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.ui.router.Router

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

abstract class BaseViewModel : RoutingViewModel<Router>() {
    private val loggerDisposable = CompositeDisposable()

    internal fun <T : Any> Subject<T>.log(): Subject<T> {
        // With all three callbacks given, an error from the subject is logged rather than passed
        // to the global error handler.
        val disposable: Disposable = this.subscribe(
            { LOG.info("Emitting event: $it") },
            { LOG.info("Marking subject as failed.", it) },
            { LOG.info("Marking subject as completed.") }
        )

        disposable.addTo(loggerDisposable)
        return this
    }

    override fun onCleared() {
        super.onCleared()

        // clear() disposes every logging subscription but leaves the container usable.
        loggerDisposable.clear()
    }

    companion object {
        private val LOG = Logger(BaseViewModel::class.java)
    }
}
