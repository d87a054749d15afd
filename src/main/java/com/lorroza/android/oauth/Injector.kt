package com.lorroza.android.oauth

import com.lorroza.android.oauth.di.DaggerLibComponent
import com.lorroza.android.oauth.di.LibComponent
import com.lorroza.android.oauth.views.OAuthFragment

/**
 * This class holds all dependencies used by OAuth library and is used for dependency injection.
 */
object Injector {

    private lateinit var libComponent: LibComponent

    /**
     * Injects library dependencies into the provided view.
     *
     * @throws MissingDependencyException if dependencies are not set.
     */
    fun inject(oAuthFragment: OAuthFragment) {
        // setDependency must run first, normally through OAuthScreenHelper.getInstance or
        // setDependencies. Otherwise this throws MissingDependencyException instead of an
        // uninitialized-property error.
        if (!Injector::libComponent.isInitialized) {
            throw MissingDependencyException("Dependencies may not have been initialized. Use " +
                "OAuthScreenHelper to initialize dependencies.")
        }
        libComponent.inject(oAuthFragment)
    }

    /**
     * Sets the dependencies of the library.
     */
    fun setDependency(dependency: OAuthScreenHelper.Dependencies) {
        // A later call replaces the component, and fragments already injected keep what they
        // received.
        libComponent = DaggerLibComponent.builder()
            .dependencies(dependency)
            .build()
    }
}
