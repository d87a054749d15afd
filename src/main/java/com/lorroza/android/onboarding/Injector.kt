/*
 * Holds the one process-wide Dagger component and injects the landing fragment and the welcome
 * activity from it. setDependency must run before either inject call, because each inject call
 * checks for the component first and throws MissingDependencyException if it is not there.
 */
package com.lorroza.android.onboarding

import com.lorroza.android.onboarding.di.DaggerLibComponent
import com.lorroza.android.onboarding.di.LibComponent
import com.lorroza.android.onboarding.views.LandingFragment
import com.lorroza.android.onboarding.views.WelcomeActivity

object Injector {

    private lateinit var libComponent: LibComponent

    fun inject(landingFragment: LandingFragment) {
        assertDependenciesExist()
        libComponent.inject(landingFragment)
    }

    fun inject(welcomeActivity: WelcomeActivity) {
        assertDependenciesExist()
        libComponent.inject(welcomeActivity)
    }

    private fun assertDependenciesExist() {
        // isInitialized is checked on the lateinit property itself, because reading libComponent
        // before it is set would throw UninitializedPropertyAccessException instead of the clearer
        // exception below.
        if (::libComponent.isInitialized.not()) {
            throw MissingDependencyException(
                "Dependencies may not have been initialized. Use OnboardingScreenHelper to initialize dependencies."
            )
        }
    }

    /**
     * Calling this again replaces the component, so later injections get new singletons. Objects
     * that were already injected keep the instances they were given.
     */
    fun setDependency(dependency: OnboardingScreenHelper.Dependencies) {
        libComponent = DaggerLibComponent.builder()
            .dependencies(dependency)
            .build()
    }
}
