/*
 * Singleton Dagger component built from three modules, with OAuthScreenHelper.Dependencies
 * supplying outside bindings; it only injects into OAuthFragment.
 */
package com.lorroza.android.oauth.di

import com.lorroza.android.oauth.OAuthScreenHelper
import com.lorroza.android.oauth.views.OAuthFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        LibModule::class,
        ViewModelFactoryModule::class,
        ViewModelModule::class
    ],
    dependencies = [
        OAuthScreenHelper.Dependencies::class
    ]
)
internal interface LibComponent {
    fun inject(fragment: OAuthFragment)
}
