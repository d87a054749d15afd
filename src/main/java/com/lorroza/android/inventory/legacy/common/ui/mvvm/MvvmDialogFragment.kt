/*
 * Dialog base carrying an injected event tracker and view-model factory; its subscription
 * composite is cleared in onDestroyView, and because clear does not dispose it, a recreated view
 * can add subscriptions again.
 */
package com.lorroza.android.inventory.legacy.common.ui.mvvm

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.lorroza.android.inventory.legacy.tracking.EventTracker
import com.lorroza.android.mvvm.ViewModelFactoryOwner
import com.lorroza.android.mvvm.rx.RxView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

abstract class MvvmDialogFragment : DialogFragment(),
    RxView,
    ViewModelFactoryOwner {

    override val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    override lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }
}
