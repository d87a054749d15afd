/*
 * Base fragment that gives subclasses an injected event tracker and collects their RxView
 * subscriptions. It also offers register, which takes the observable as an ordinary argument. The
 * subscriptions are cleared when the fragment's view is destroyed, so a recreated view must
 * subscribe again.
 */
package com.lorroza.android.commerce.common.ui.mvvm

import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class MvvmFragment : Fragment(), RxView {

  @Inject lateinit var eventTracker: EventTracker

  override val compositeDisposable = CompositeDisposable()

  /**
   * Same as [RxView]'s Observable.register, with the observable passed as an argument.
   */
  @JvmName("registerObservable")
  fun <T> register(observable: Observable<T>, onNext: (T) -> Unit) {
    // Calls the RxView extension with the given observable as its receiver.
    observable.register(onNext)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    compositeDisposable.clear()
  }
}
