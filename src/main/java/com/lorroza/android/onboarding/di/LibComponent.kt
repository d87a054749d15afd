/*
 * Dagger singleton component for the onboarding library, built by Injector from the host's
 * Dependencies. It combines LibModule with the view model modules and field-injects the two
 * onboarding screens.
 */
package com.lorroza.android.onboarding.di

import com.lorroza.android.onboarding.OnboardingScreenHelper
import com.lorroza.android.onboarding.views.LandingFragment
import com.lorroza.android.onboarding.views.WelcomeActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [OnboardingScreenHelper.Dependencies::class],
    modules = [LibModule::class, ViewModelFactoryModule::class, ViewModelModule::class]
)
interface LibComponent {
    fun inject(landingFragment: LandingFragment)
    fun inject(welcomeActivity: WelcomeActivity)
}
