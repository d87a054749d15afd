/*
 * Registers five view models from onboarding, OAuth and site creation into a map keyed by their
 * class, which ViewModelFactoryModule turns into the factory. Each @Binds entry makes Dagger build
 * the concrete class through its injectable constructor inside LibComponent. Their dependencies
 * must therefore be provided by LibModule or by the host Dependencies.
 */
package com.lorroza.android.onboarding.di

import androidx.lifecycle.ViewModel

import com.lorroza.android.mvvm.dagger.ViewModelKey
import com.lorroza.android.oauth.viewmodels.OAuthViewModel
import com.lorroza.android.onboarding.viewmodels.LandingViewModel
import com.lorroza.android.onboarding.viewmodels.WelcomeViewModel
import com.lorroza.android.sitecreation.viewmodel.SiteCreationRequestViewModel
import com.lorroza.android.sitecreation.viewmodel.TemplateSelectionViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface ViewModelModule {

    /**
     * Adding a view model takes one more entry like this one; binding the same key twice is a
     * Dagger compile error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LandingViewModel::class)
    fun landingViewModel(viewModel: LandingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    fun welcomeViewModel(viewModel: WelcomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OAuthViewModel::class)
    fun oAuthViewModel(viewModel: OAuthViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SiteCreationRequestViewModel::class)
    fun siteCreationRequestViewModel(viewModel: SiteCreationRequestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TemplateSelectionViewModel::class)
    fun templateSelectionViewModel(viewModel: TemplateSelectionViewModel): ViewModel
}
