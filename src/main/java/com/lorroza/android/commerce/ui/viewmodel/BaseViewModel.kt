/*
 * Lets view models tap any Subject with a logging subscriber and ties those subscriptions to the
 * view model's lifetime.
 */
package com.lorroza.android.commerce.ui.viewmodel

import androidx.annotation.CallSuper
import com.lorroza.android.commerce.common.extensions.rx.addTo
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.routing.RoutingViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

/**
 * Base [RoutingViewModel] that provides logging of [Subject] events to its subclasses.
 */
internal abstract class BaseViewModel : RoutingViewModel<Router>() {

  companion object {
    private val LOG = Logger(BaseViewModel::class.java)
  }

  private val loggerDisposable = CompositeDisposable()

  /**
   * Each call adds one more subscriber and returns the same subject, so it chains at creation, but
   * calling it twice logs every event twice.
   */
  internal fun <T> Subject<T>.log(): Subject<T> {
    this.subscribe({ value ->
      LOG.info("Emitting event: $value")
    }, { error ->
      LOG.info("Marking subject as failed.", error)
    }, {
      LOG.info("Marking subject as completed.")
    }).addTo(loggerDisposable)

    return this
  }

  @CallSuper
  override fun onCleared() {
    super.onCleared()
    // Disposes every logging subscription so that none outlives the view model. The
    // CompositeDisposable stays reusable afterwards.
    loggerDisposable.clear()
  }
}
