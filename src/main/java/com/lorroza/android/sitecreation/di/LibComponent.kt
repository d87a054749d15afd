/*
 * Declares the Dagger graph for site creation, which takes outside bindings from
 * SiteCreationScreenHelper.Dependencies and injects the activity and both fragments.
 */
package com.lorroza.android.sitecreation.di

import com.lorroza.android.sitecreation.SiteCreationScreenHelper
import com.lorroza.android.sitecreation.view.SiteCreationActivity
import com.lorroza.android.sitecreation.view.SiteCreationRequestFragment
import com.lorroza.android.sitecreation.view.TemplateSelectionFragment

import dagger.Component

import javax.inject.Singleton

@Component(
    dependencies = [SiteCreationScreenHelper.Dependencies::class],
    modules = [
        LibModule::class,
        ViewModelFactoryModule::class,
        ViewModelModule::class
    ]
)
@Singleton
interface LibComponent {
    fun inject(siteCreationActivity: SiteCreationActivity)
    fun inject(siteCreationRequestFragment: SiteCreationRequestFragment)
    fun inject(templateSelectionFragment: TemplateSelectionFragment)
}
