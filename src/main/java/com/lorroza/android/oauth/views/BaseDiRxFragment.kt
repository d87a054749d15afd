/*
 * Provides a fragment base holding a field-injected view-model factory and one CompositeDisposable
 * that is emptied when the view is destroyed.
 */
package com.lorroza.android.oauth.views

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

    /**
     * Clear, not dispose, keeps the container usable if the fragment later builds a new view.
     */
    override fun onDestroyView() {
        // unsubscribe from all observables
        compositeDisposable.clear()

        super.onDestroyView()
    }
}
