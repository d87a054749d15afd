/*
 * Base view model whose log() extension attaches a logger to a Subject for each event, error and
 * completion, holding those subscriptions until onCleared disposes them.
 */
package com.lorroza.android.inventory

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.mvvm.routing.RoutingViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

abstract class BaseViewModel : RoutingViewModel<Router>() {

    companion object {
        private val LOG = Logger(BaseViewModel::class.java)
    }

    private val loggerDisposable = CompositeDisposable()

    /**
     * Returns the same subject for chaining; calling it twice on one subject attaches two loggers,
     * so each line is written twice.
     */
    internal fun <T> Subject<T>.log(): Subject<T> {
        subscribe(
              {LOG.info("Emitting event: $it")},
              {LOG.info("Marking subject as failed.", it)},
              {LOG.info("Marking subject as completed.")}
        ).addTo(loggerDisposable)
        return this
    }

    override fun onCleared() {
        super.onCleared()
        loggerDisposable.clear()
    }

}
