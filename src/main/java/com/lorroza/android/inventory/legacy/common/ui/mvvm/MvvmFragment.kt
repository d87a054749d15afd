/*
 * Fragment base holding an injected event tracker and a subscription composite that is cleared
 * whenever the view is destroyed, leaving it usable for the next view.
 */
package com.lorroza.android.inventory.legacy.common.ui.mvvm

import androidx.fragment.app.Fragment

import com.lorroza.android.inventory.legacy.tracking.EventTracker
import com.lorroza.android.mvvm.rx.RxView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

abstract class MvvmFragment : Fragment(),
    RxView {

    override val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var eventTracker: EventTracker

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }
}
