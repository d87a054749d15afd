/*
 * Base activity for screens that get a view-model factory by injection and collect Rx
 * subscriptions in one CompositeDisposable, which is cleared in onDestroy before the superclass
 * runs its own teardown.
 */
package com.lorroza.android.sitecreation.view.base

import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.commons.app.DelegateActivity
import com.lorroza.android.mvvm.ViewModelFactoryOwner
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseDiRxActivity : DelegateActivity(), ViewModelFactoryOwner, RxView {

    @Inject
    override lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    override val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
