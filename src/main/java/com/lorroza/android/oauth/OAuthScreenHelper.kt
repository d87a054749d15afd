/*
 * Defines the entry point of the OAuth library. The host supplies a Dependencies implementation,
 * and getInstance or setDependencies passes it to Injector, which builds the component. The
 * returned helper then creates OAuthFragment instances. Dependencies must be set before any
 * fragment is injected, or Injector throws MissingDependencyException.
 */
package com.lorroza.android.oauth

import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes
import com.lorroza.android.oauth.views.OAuthFragment
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.operational.OpEventLogger

@Deprecated("Use `lib-onboarding` for an onboarding flow, use `lib-auth` for new auth implementation.")
interface OAuthScreenHelper {
    /**
     * Returns an instance of [OAuthFragment].
     */
    fun newOAuthFragment(shouldEnableSignUp: Boolean, shouldLandOnSignUp: Boolean): OAuthFragment

    interface Dependencies {
        val clientDepot: ClientDepot
        val oauthIdProvider: EnvironmentIdProvider
        val redirectAttributes: OAuthRedirectAttributes
        val tracker: Tracker
        val opEventLogger: OpEventLogger
    }

    companion object {
        /**
         * Sets the dependency for all library classes and returns an instance of [OAuthScreenHelper].
         */
        fun getInstance(dependencies: Dependencies): OAuthScreenHelper {
            // Runs before the helper is returned so the fragments it creates can be injected. A
            // later call replaces the component for all library classes.
            setDependencies(dependencies)
            return OAuthScreenHelperImpl()
        }

        /**
         * Sets the dependencies for the library classes.
         */
        fun setDependencies(dependencies: Dependencies) {
            Injector.setDependency(dependencies)
        }
    }
}
