/*
 * Base dialog fragment that gives subclasses an injected event tracker and collects their RxView
 * subscriptions in one container.
 */
package com.lorroza.android.commerce.common.ui.mvvm

import androidx.fragment.app.DialogFragment
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class MvvmDialogFragment : DialogFragment(), RxView {

  @Inject lateinit var eventTracker: EventTracker

  override val compositeDisposable = CompositeDisposable()

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing, rather than disposing, leaves the container usable for subscriptions made after
    // the view is recreated.
    compositeDisposable.clear()
  }
}
