/*
 * Bottom-sheet dialog base that supplies an injected view-model factory and a subscription
 * composite cleared in onDestroyView, so view-bound work stops with the view while the composite
 * stays reusable.
 */
package com.lorroza.android.inventory.legacy.common.ui.mvvm

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroza.android.mvvm.ViewModelFactoryOwner
import com.lorroza.android.mvvm.rx.RxView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

abstract class MvvmBottomSheetDialogFragment : BottomSheetDialogFragment(),
    RxView,
    ViewModelFactoryOwner {

    override val compositeDisposable = CompositeDisposable()

    @Inject
    override lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }
}
