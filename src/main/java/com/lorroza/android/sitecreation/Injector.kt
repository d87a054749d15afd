/*
 * Builds the library's Dagger component from the dependencies the caller supplies, and injects it
 * into the site creation activity and fragments. setDependency must run first, through
 * SiteCreationScreenHelper. Otherwise each inject call throws DependencyNotInitializedException.
 */
package com.lorroza.android.sitecreation

import com.lorroza.android.sitecreation.di.DaggerLibComponent
import com.lorroza.android.sitecreation.di.LibComponent
import com.lorroza.android.sitecreation.view.SiteCreationActivity
import com.lorroza.android.sitecreation.view.SiteCreationRequestFragment
import com.lorroza.android.sitecreation.view.TemplateSelectionFragment

/**
 * The singleton Dagger injector for the library
 */
internal object Injector {
    /**
     * Unset until setDependency runs; each later call replaces it with a newly built component.
     */
    private lateinit var libComponent: LibComponent

    fun inject(templateSelectionFragment: TemplateSelectionFragment) {
        assertLibComponentInitialized()
        libComponent.inject(templateSelectionFragment)
    }

    fun inject(siteCreationActivity: SiteCreationActivity) {
        assertLibComponentInitialized()
        libComponent.inject(siteCreationActivity)
    }

    fun inject(siteCreationRequestFragment: SiteCreationRequestFragment) {
        assertLibComponentInitialized()
        libComponent.inject(siteCreationRequestFragment)
    }

    fun setDependency(dependency: SiteCreationScreenHelper.Dependencies) {
        libComponent = DaggerLibComponent.builder()
                .dependencies(dependency)
                .build()
    }

    private fun assertLibComponentInitialized() {
        // isInitialized avoids reading the unset lateinit property, which would throw a generic
        // error instead of this exception.
        if (!this::libComponent.isInitialized) {
            throw DependencyNotInitializedException("Dependencies may not have been initialized.\nSupply the required " +
                    "dependencies using SiteCreationScreenHelper")
        }
    }
}
