/*
 * Base activity that subscribes to the injected permission error bridge in onCreate and passes
 * each new error to the subclass's handlePermissionError on the main scheduler. Both injected
 * fields are read in onCreate, so they must be set by the time this onCreate runs past
 * super.onCreate, or the lateinit access throws. The subscription is held in compositeDisposable
 * until onDestroy.
 */
package com.lorroza.android.commerce.common.ui.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionError
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class MvvmActivity : AppCompatActivity(), RxView {

  @Inject lateinit var permissionErrorBridge: ApplicationPermissionErrorBridge
  @Inject lateinit var schedulerProvider: SchedulerProvider

  override val compositeDisposable = CompositeDisposable()

  abstract fun handlePermissionError(permissionError: ApplicationPermissionError)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // distinctUntilChanged drops an error equal to the one just delivered, so the same error sent
    // twice in a row is handled once; a failure in the relay is only logged.
    permissionErrorBridge.permissionErrorRelay
      .subscribeOn(schedulerProvider.io)
      .distinctUntilChanged()
      .observeOn(schedulerProvider.main)
      .subscribe(
        { permissionError -> handlePermissionError(permissionError) },
        { throwable -> LOG.error("Error subscribing to permission bridge", throwable) }
      )
      .addTo(compositeDisposable)
  }

  override fun onDestroy() {
    // Disposing before super.onDestroy stops the handler from running on an activity that is being
    // torn down.
    compositeDisposable.clear()
    super.onDestroy()
  }

  companion object {
    private val LOG = Logger(MvvmActivity::class)
  }
}
