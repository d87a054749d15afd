/*
 * Puts OAuthViewModel into the ViewModel map under its own class key, so the factory can create
 * it.
 */
package com.lorroza.android.oauth.di

import androidx.lifecycle.ViewModel

import com.lorroza.android.mvvm.dagger.ViewModelKey
import com.lorroza.android.oauth.viewmodels.OAuthViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ViewModelModule {

    @ViewModelKey(OAuthViewModel::class)
    @Binds
    @IntoMap
    fun oAuthViewModel(viewModel: OAuthViewModel): ViewModel
}
