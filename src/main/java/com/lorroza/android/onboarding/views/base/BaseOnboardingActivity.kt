/*
 * Base activity for onboarding screens that supplies an injected ViewModel factory and one shared
 * CompositeDisposable for subclasses, releasing that disposable's subscriptions when the activity
 * is destroyed.
 */
package com.lorroza.android.onboarding.views.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.mvvm.ViewModelFactoryOwner
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseOnboardingActivity : AppCompatActivity(), ViewModelFactoryOwner, RxView {
    /**
     * As a lateinit field, this must be injected before its first read, or Kotlin throws on
     * access.
     */
    @Inject
    override lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    override val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
