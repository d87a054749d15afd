/*
 * Public entry point of the onboarding library. The host app supplies one Dependencies object,
 * which is spread out to this library's Dagger component and to the OAuth and site-creation
 * helpers; the returned helper then launches the welcome screen. getInstance configures everything
 * before it returns the helper, so a caller that gets the helper this way has the injector set up.
 * setDependencies can be called on its own to configure the library without getting a helper.
 */
package com.lorroza.android.onboarding

import android.app.Activity
import android.app.Application

import androidx.browser.customtabs.CustomTabsIntent

import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.auth.sentinel.AuthenticationEnvironment
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.oauth.OAuthScreenHelper
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes
import com.lorroza.android.sitecreation.SiteCreationScreenHelper
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.operational.OpEventLogger

interface OnboardingScreenHelper {

    /**
     * Everything the host app must provide. LibComponent declares this interface as a component
     * dependency, so each getter becomes a binding that the graph can inject.
     */
    interface Dependencies {
        val application: Application
        val authLibrarySelection: AuthLibrarySelection
        val authDependencies: AuthDependencies
        val clientDepot: ClientDepot
        val opEventLogger: OpEventLogger
        val tracker: Tracker
        val oauthIdProvider: EnvironmentIdProvider
        val redirectAttributes: OAuthRedirectAttributes
        val welcomeExperience: WelcomeExperience
        val schedulerProvider: SchedulerProvider
    }

    /**
     * Read by LibModule to build the SentinelAuthHelper, including its redirect URI.
     */
    interface AuthDependencies {
        val newLibOauthClientId: String
        val newLibRedirectAttributes: OAuthRedirectAttributes
        val authenticationEnvironment: AuthenticationEnvironment
        val customTabsIntentBuilder: CustomTabsIntent.Builder
    }

    companion object {
        /**
         * Configures all three consumers first, then returns a new stateless helper. Each call
         * reconfigures them with the given dependencies.
         */
        fun getInstance(dependencies: Dependencies): OnboardingScreenHelper {
            setDependencies(dependencies)
            return OnboardingScreenHelperImpl()
        }

        /**
         * The Injector is set first, then OAuth, then site creation. Each one receives a narrowed
         * view of the same host objects, so all three share one ClientDepot, logger and tracker.
         */
        fun setDependencies(dependencies: Dependencies) {
            Injector.setDependency(dependencies)
            OAuthScreenHelper.setDependencies(buildOAuthDependencies(dependencies))
            SiteCreationScreenHelper.setDependencies(buildSiteCreationDependencies(dependencies))
        }

        /**
         * The property initializers read the host getters once, when the object is built, so later
         * changes behind those getters are not seen here.
         */
        private fun buildOAuthDependencies(dependencies: Dependencies): OAuthScreenHelper.Dependencies =
            object : OAuthScreenHelper.Dependencies {
                override val clientDepot: ClientDepot = dependencies.clientDepot
                override val oauthIdProvider: EnvironmentIdProvider = dependencies.oauthIdProvider
                override val opEventLogger: OpEventLogger = dependencies.opEventLogger
                override val tracker: Tracker = dependencies.tracker
                override val redirectAttributes: OAuthRedirectAttributes = dependencies.redirectAttributes
            }

        /**
         * Uses the same one-time copy pattern for the three fields that site creation needs.
         */
        private fun buildSiteCreationDependencies(dependencies: Dependencies): SiteCreationScreenHelper.Dependencies =
            object : SiteCreationScreenHelper.Dependencies {
                override val clientDepot: ClientDepot = dependencies.clientDepot
                override val opEventLogger: OpEventLogger = dependencies.opEventLogger
                override val schedulerProvider: SchedulerProvider = dependencies.schedulerProvider
            }
    }

    fun launchWelcomeActivity(callerActivity: Activity)
}
