/*
 * Base bottom sheet that collects its RxView subscriptions in one container.
 */
package com.lorroza.android.commerce.common.ui.mvvm

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable

abstract class MvvmBottomSheetDialogFragment : BottomSheetDialogFragment(), RxView {

  override val compositeDisposable = CompositeDisposable()

  override fun onDestroyView() {
    super.onDestroyView()
    // The container is cleared once the view is destroyed, so a later view starts with none.
    compositeDisposable.clear()
  }
}
