/*
 * Wraps Dagger's multibound map of ViewModel classes to providers in one singleton
 * ViewModelFactory. @JvmSuppressWildcards makes the requested map type match the multibinding.
 */
package com.lorroza.android.oauth.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorroza.android.mvvm.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

@Module(includes = [ViewModelModule::class])
internal class ViewModelFactoryModule {

    @Provides
    @Singleton
    fun provideFactory(providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(providers)
    }
}
