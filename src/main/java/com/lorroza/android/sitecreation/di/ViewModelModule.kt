/*
 * Registers the three site creation view models in a map keyed by class, which the factory reads;
 * each concrete class must itself be injectable for @Binds to resolve.
 */
package com.lorroza.android.sitecreation.di

import androidx.lifecycle.ViewModel

import com.lorroza.android.mvvm.dagger.ViewModelKey
import com.lorroza.android.sitecreation.viewmodel.SiteCreationRequestViewModel
import com.lorroza.android.sitecreation.viewmodel.SiteCreationViewModel
import com.lorroza.android.sitecreation.viewmodel.TemplateSelectionViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ViewModelModule {
    /**
     * Lookup ignores the method name; only the ViewModelKey class decides which map entry a
     * request resolves to.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SiteCreationRequestViewModel::class)
    fun createSiteViewModel(viewModel: SiteCreationRequestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SiteCreationViewModel::class)
    fun siteCreationViewModel(viewModel: SiteCreationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TemplateSelectionViewModel::class)
    fun templateSelectionViewModel(viewModel: TemplateSelectionViewModel): ViewModel
}
