/*
 * Base fragment for onboarding screens that supplies an injected ViewModel factory and a shared
 * CompositeDisposable, whose subscriptions end with the fragment's view.
 */
package com.lorroza.android.onboarding.views.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.mvvm.ViewModelFactoryOwner
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseOnboardingFragment : Fragment(), ViewModelFactoryOwner, RxView {

    @Inject
    override lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    override val compositeDisposable = CompositeDisposable()
    /**
     * Clearing here rather than in onDestroy stops subscriptions when the view goes, and clear
     * keeps the container usable for a recreated view.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
