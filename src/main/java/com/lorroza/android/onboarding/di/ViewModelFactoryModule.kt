/*
 * Supplies one ViewModelProvider.Factory built from the multibound map of view model providers
 * that ViewModelModule fills. This lets screens obtain view models whose constructors are injected
 * by LibComponent.
 */
package com.lorroza.android.onboarding.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorroza.android.mvvm.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

@Module(
    includes = [ViewModelModule::class]
)
internal class ViewModelFactoryModule {

    @Provides
    @Singleton
    fun provideFactory(
        providers: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelProvider.Factory {
        return ViewModelFactory(providers)
    }
}
