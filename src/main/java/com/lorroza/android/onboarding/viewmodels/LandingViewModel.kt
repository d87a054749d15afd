/*
 * Drives the landing screen. start stores the welcome experience, pushes one LandingRenderable
 * that sets which buttons and text are visible, then emits the impersonation callbacks. Click
 * handlers wired into that renderable either emit a FragmentRoute on fragmentShowObservable or a
 * Unit on loginAuthV2ShowObservable, and the debug button emits on debugMenuClickObservable. A
 * token reported through the impersonation callbacks is re-emitted on impersonationTokenObservable
 * for the view to consume.
 */
package com.lorroza.android.onboarding.viewmodels

import androidx.fragment.app.Fragment

import com.lorroza.android.internaltools.impersonation.ImpersonationHelper
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.oauth.OAuthScreenHelper
import com.lorroza.android.oauth.views.OAuthFragment
import com.lorroza.android.onboarding.AuthLibrarySelection
import com.lorroza.android.onboarding.R
import com.lorroza.android.onboarding.WelcomeExperience
import com.lorroza.android.onboarding.events.WelcomeTracker
import com.lorroza.android.onboarding.views.ButtonRenderable
import com.lorroza.android.onboarding.views.FragmentRoute
import com.lorroza.android.onboarding.views.LandingRenderable
import com.lorroza.android.onboarding.views.TextRenderable
import com.lorroza.android.sitecreation.SiteCreationScreenHelper
import com.lorroza.android.sitecreation.view.TemplateSelectionFragment

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class LandingViewModel @Inject constructor(
        oAuthScreenDependencies: OAuthScreenHelper.Dependencies,
        siteCreationDependencies: SiteCreationScreenHelper.Dependencies,
        private val librarySelection: AuthLibrarySelection,
        private val welcomeTracker: WelcomeTracker
) : RxViewModel() {

    /**
     * Assigned only in start and read by configureViewForExperience; reading this lateinit before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var experience: WelcomeExperience

    /**
     * Publish subjects reach only observers already subscribed when onNext runs, so events emitted
     * earlier are not replayed.
     */
    internal val fragmentShowObservable: Subject<FragmentRoute> = PublishSubject.create()
    internal val loginAuthV2ShowObservable: Subject<Unit> = PublishSubject.create()
    /**
     * A behavior subject replays its latest renderable to each new subscriber, so a view
     * subscribing after start still receives the current layout.
     */
    internal val landingRenderableObservable: Subject<LandingRenderable> = BehaviorSubject.create()

    // Debug related observables
    internal val debugOptionsInitializeObservable: Subject<ImpersonationHelper.ImpersonationCallbacks> = PublishSubject.create()
    internal val debugMenuClickObservable: Subject<Unit> = PublishSubject.create()
    val impersonationTokenObservable: Subject<String> = PublishSubject.create()

    private val siteCreationScreenHelper = SiteCreationScreenHelper.getInstance(siteCreationDependencies)
    private val oauthScreenHelper = OAuthScreenHelper.getInstance(oAuthScreenDependencies)

    fun start(welcomeExperience: WelcomeExperience) {
        // experience must be assigned before the next call reads it.
        initialize { experience = welcomeExperience }
        configureViewForExperience()
        configureDebugMenu()
    }

    private fun configureViewForExperience() {
        // Every experience other than LOGIN_ONLY gets the get-started layout.
        when (experience) {
            WelcomeExperience.LOGIN_ONLY -> landingRenderableObservable.onNext(loginOnlyRenderable())
            else -> landingRenderableObservable.onNext(onboardingWithGetStartedRenderable())
        }
    }

    /**
     * Login button and landing text are shown and the get-started button is hidden; login always
     * requests the OAuth route with sign-up disabled.
     */
    private fun loginOnlyRenderable(): LandingRenderable {
        val loginButtonRenderable = ButtonRenderable(
                isVisible = true,
                text = R.string.onboarding_login
        ).apply {
            onButtonClicked = { showLogin(false) }
        }
        val getStartedButtonRenderable = ButtonRenderable(isVisible = false)
        val landingTextRenderable = TextRenderable(isVisible = true)

        return LandingRenderable(
                loginButtonRenderable,
                getStartedButtonRenderable,
                landingTextRenderable
        ).apply {
            onDebugButtonClicked = { showDebugOptions() }
        }
    }

    /**
     * Shows the get-started button and hides the landing text, the reverse of loginOnlyRenderable;
     * the login click depends on librarySelection.
     */
    private fun onboardingWithGetStartedRenderable(): LandingRenderable {
        val loginButtonRenderable = ButtonRenderable(
                isVisible = true,
                text = R.string.onboarding_login
        ).apply {
            onButtonClicked = {
                when (AuthLibrarySelection.OLD_AUTH_LIB) {
                    // Old auth library shows the OAuth fragment; otherwise the v2 login is requested
                    librarySelection -> showLogin(false)
                    else -> loginAuthV2ShowObservable.onNext(Unit)
                }
            }
        }
        val getStartedRenderable = ButtonRenderable(
                isVisible = true,
                text = R.string.onboarding_get_started
        ).apply {
            onButtonClicked = { showGetStarted() }
        }
        val landingTextRenderable = TextRenderable(isVisible = false)

        return LandingRenderable(
                loginButtonRenderable,
                getStartedRenderable,
                landingTextRenderable
        ).apply {
            onDebugButtonClicked = { showDebugOptions() }
        }
    }

    /**
     * The route tag is OAuthFragment.TAG with "-login" appended (a TAG of X gives X-login); the
     * sign-up flag is passed as the first argument to newOAuthFragment.
     */
    private fun buildLogInScreen(shouldEnableSignUp: Boolean): FragmentRoute {
        return FragmentRoute("${OAuthFragment.TAG}-login") {
            oauthScreenHelper.newOAuthFragment(shouldEnableSignUp, false)
        }
    }

    private fun buildTemplateSelectionScreen(): FragmentRoute {
        return FragmentRoute(TemplateSelectionFragment.TAG) {
            siteCreationScreenHelper.newTemplateSelectionFragment()
        }.also {
            welcomeTracker.trackViewTemplateStore()
        }
    }

    internal fun showLogin(shouldEnableSignUp: Boolean) {
        fragmentShowObservable.onNext(buildLogInScreen(shouldEnableSignUp))
    }

    internal fun showGetStarted() {
        fragmentShowObservable.onNext(buildTemplateSelectionScreen())
    }

    internal fun showDebugOptions() {
        debugMenuClickObservable.onNext(Unit)
    }

    internal fun configureDebugMenu() {
        // Runs on each start, so each start emits a new callback object; any token it receives is
        // republished unchanged.
        debugOptionsInitializeObservable.onNext(object : ImpersonationHelper.ImpersonationCallbacks {
            override fun onImpersonationFinished(token: String) {
                impersonationTokenObservable.onNext(token)
            }
        })
    }
}
