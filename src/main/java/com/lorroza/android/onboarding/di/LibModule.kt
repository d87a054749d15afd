/*
 * Dagger providers that turn the host-supplied Dependencies bindings into the objects that the
 * onboarding screens and view models need. These include narrowed OAuth and site-creation
 * dependency views, trackers, a custom-tab helper, an API client and the Sentinel auth helper.
 * Every provider is @Singleton, so each object is built once per LibComponent and then shared.
 * Inputs such as ClientDepot, Tracker and OpEventLogger come from the Dependencies getters that
 * LibComponent exposes.
 */
package com.lorroza.android.onboarding.di

import android.net.Uri

import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.auth.sentinel.SentinelAuthHelper
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.oauth.OAuthScreenHelper
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.onboarding.OnboardingScreenHelper
import com.lorroza.android.onboarding.events.WelcomeOpTracker
import com.lorroza.android.onboarding.events.WelcomeTracker
import com.lorroza.android.sitecreation.SiteCreationScreenHelper
import com.lorroza.android.sitecreation.api.SiteCreationClient
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.operational.OpEventLogger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class LibModule {

    /**
     * Builds an OAuth dependency view inside this graph. It is separate from the one that
     * OnboardingScreenHelper hands to OAuthScreenHelper, although both wrap the same host objects.
     */
    @Singleton
    @Provides
    fun providesOAuthDependencies(
        providedClientDepot: ClientDepot,
        oauthIdProvider: EnvironmentIdProvider,
        opEventLogger: OpEventLogger,
        tracker: Tracker,
        redirectAttributes: OAuthRedirectAttributes
    ) = object : OAuthScreenHelper.Dependencies {
        override val clientDepot: ClientDepot
            get() = providedClientDepot
        // Inside these getters the names resolve to the function parameters, since locals take
        // priority over the object's own members. Each getter therefore returns the injected
        // instance and does not call itself.
        override val oauthIdProvider: EnvironmentIdProvider
            get() = oauthIdProvider
        override val opEventLogger: OpEventLogger
            get() = opEventLogger
        override val tracker: Tracker
            get() = tracker
        override val redirectAttributes: OAuthRedirectAttributes
            get() = redirectAttributes
    }

    /**
     * Site-creation view inside the graph, mirroring the one OnboardingScreenHelper passes to
     * SiteCreationScreenHelper.
     */
    @Singleton
    @Provides
    fun providesSiteCreationDependencies(
        clientDepot: ClientDepot,
        opEventLogger: OpEventLogger,
        schedulerProvider: SchedulerProvider
    ): SiteCreationScreenHelper.Dependencies = object : SiteCreationScreenHelper.Dependencies {
        override val clientDepot: ClientDepot
            get() = clientDepot

        override val opEventLogger: OpEventLogger
            get() = opEventLogger

        override val schedulerProvider: SchedulerProvider
            get() = schedulerProvider
    }

    @Singleton
    @Provides
    fun providesCustomTabsActivityHelper(
        opEventLogger: OpEventLogger,
    ): CustomTabActivityHelper = CustomTabActivityHelper(
        opEventLogger
    )

    @Singleton
    @Provides
    fun providesLoginTracker(
        tracker: Tracker,
    ): LoginTracker = LoginTracker(
        tracker
    )

    @Singleton
    @Provides
    fun providesSiteCreationClient(
        clientDepot: ClientDepot,
        opEventLogger: OpEventLogger,
    ): SiteCreationClient {
        // Reuses the host ClientDepot's retrofitter, so site-creation requests share the host's
        // Retrofit setup.
        val provideRetrofitter = clientDepot.retrofitter
        return SiteCreationClient(
            provideRetrofitter,
            opEventLogger
        )
    }

    @Singleton
    @Provides
    fun providesWelcomeTracker(
        tracker: Tracker,
    ): WelcomeTracker = WelcomeTracker(
        tracker
    )

    @Singleton
    @Provides
    fun provideWelcomeOpTracker(
        opEventLogger: OpEventLogger
    ): WelcomeOpTracker = WelcomeOpTracker(
        opEventLogger
    )

    /**
     * Takes the whole Dependencies object, which Dagger can inject because it is the component
     * dependency itself. Only the auth fields and the application are read from it.
     */
    @Singleton
    @Provides
    fun providesSentinelAuthHelper(
        dependencies: OnboardingScreenHelper.Dependencies
    ): SentinelAuthHelper {
        val authenticationEnvironment = dependencies.authDependencies.authenticationEnvironment
        val newLibOauthClientId = dependencies.authDependencies.newLibOauthClientId
        val newLibRedirectUri = Uri.Builder().scheme(
            dependencies.authDependencies.newLibRedirectAttributes.redirectSchema
        ).encodedAuthority(
            dependencies.authDependencies.newLibRedirectAttributes.redirectHost
        ).build().toString()
        val customTabsIntentBuilder = dependencies.authDependencies.customTabsIntentBuilder
        val application = dependencies.application
        return SentinelAuthHelper(
            authenticationEnvironment,
            newLibOauthClientId,
            newLibRedirectUri,
            customTabsIntentBuilder,
            application
        )
    }
}
