/*
 * Base activity that takes an injected permission bridge, scheduler provider and view-model
 * factory. In onCreate it subscribes to the bridge's permission errors and forwards each one to
 * the subclass's handlePermissionError on the main scheduler. That subscription goes into a
 * composite that is cleared in onDestroy, so it ends with the activity. Injection must finish
 * before onCreate reads the lateinit fields, or the access throws.
 */
package com.lorroza.android.inventory.legacy.common.ui.mvvm

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.lorroza.android.commerce.common.extensions.rx.addTo
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionError
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.ViewModelFactoryOwner
import com.lorroza.android.mvvm.rx.RxView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

abstract class MvvmActivity : AppCompatActivity(), RxView, ViewModelFactoryOwner {

    companion object {
        private val LOG = Logger(MvvmActivity::class)
    }

    @Inject
    lateinit var permissionErrorBridge: ApplicationPermissionErrorBridge

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    override lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    override val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // distinctUntilChanged drops an error equal to the one just before it, so the same error
        // emitted twice in a row reaches the handler once.
        permissionErrorBridge.permissionErrorRelay
            .subscribeOn(schedulerProvider.io)
            .distinctUntilChanged()
            .observeOn(schedulerProvider.main)
            .subscribe(
                { error -> handlePermissionError(error) },
                { error -> LOG.error("Error subscribing to permission bridge", error) }
            ).addTo(compositeDisposable)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so no subscription outlives the activity's teardown.
        compositeDisposable.clear()
        super.onDestroy()
    }

    abstract fun handlePermissionError(permissionError: ApplicationPermissionError)
}
