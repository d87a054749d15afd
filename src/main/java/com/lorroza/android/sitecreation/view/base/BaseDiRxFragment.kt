/*
 * Fragment counterpart of the injected Rx base activity, but subscriptions are cleared in
 * onDestroyView; because clear() leaves the CompositeDisposable usable, a fragment whose view is
 * recreated can keep adding to it.
 */
package com.lorroza.android.sitecreation.view.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.mvvm.ViewModelFactoryOwner
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseDiRxFragment : Fragment(), ViewModelFactoryOwner, RxView {

    @Inject
    override lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    override val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
