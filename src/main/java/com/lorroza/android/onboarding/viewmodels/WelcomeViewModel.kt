/*
 * Runs an onboarding flow: a landing screen, then sign-up through either an OAuth fragment or a
 * separate auth flow that the view is asked to open, then optional site creation, ending in one
 * result. The view subscribes to the subjects: fragmentShowObservable carries screens to show, the
 * authV2 subjects request sign-up, report errors and close that flow, and resultObservable emits
 * the final WelcomeResult. The fields memberAccount, siteTemplatePayload and siteUrl hold the
 * flow's state. After sign-in, a stored template payload leads to site creation; without one, the
 * account is returned at once.
 */
package com.lorroza.android.onboarding.viewmodels

import androidx.lifecycle.viewModelScope
import com.lorroza.android.auth.sentinel.RecoverableAuthException
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.oauth.OAuthScreenHelper
import com.lorroza.android.oauth.views.OAuthFragment
import com.lorroza.android.onboarding.AuthLibrarySelection
import com.lorroza.android.onboarding.WelcomeExperience
import com.lorroza.android.onboarding.events.WelcomeOpTracker
import com.lorroza.android.onboarding.events.WelcomeTracker
import com.lorroza.android.onboarding.views.FragmentRoute
import com.lorroza.android.onboarding.views.LandingFragment
import com.lorroza.android.sitecreation.SiteCreationScreenHelper
import com.lorroza.android.sitecreation.view.SiteCreationRequestFragment
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.model.MemberAccount
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationException

class WelcomeViewModel @Inject constructor(
        private val welcomeExperience: WelcomeExperience,
        oAuthDependencies: OAuthScreenHelper.Dependencies,
        siteCreationDependencies: SiteCreationScreenHelper.Dependencies,
        private val welcomeTracker: WelcomeTracker,
        private val welcomeOpTracker: WelcomeOpTracker,
        private val authLibrarySelection: AuthLibrarySelection,
        private val clientDepot: ClientDepot

) : RxViewModel() {

    private val oAuthScreenHelper = OAuthScreenHelper.getInstance(oAuthDependencies)
    private val siteCreationScreenHelper = SiteCreationScreenHelper.getInstance(siteCreationDependencies)

    internal var memberAccount: MemberAccount? = null
    internal var siteTemplatePayload: String? = null
    internal var siteUrl: String? = null
    /**
     * A PublishSubject does not replay, so a result emitted before the view subscribes is lost to
     * it.
     */
    val resultObservable: Subject<WelcomeResult> = PublishSubject.create()
    /**
     * A BehaviorSubject hands the latest route to each new subscriber, so a recreated view can
     * show the current screen again.
     */
    val fragmentShowObservable: Subject<FragmentRoute> = BehaviorSubject.create()

     val showAuthV2SignupObservable : Subject<Unit> = PublishSubject.create()
     val authV2ErrorObservable : Subject<Throwable> = PublishSubject.create()
     val authV2CloseObservable: Subject<Unit> = PublishSubject.create()

    fun start(
            startWithSiteUrl: String?,
            startWithSitePayload: String?,
            startWithMemberAccount: MemberAccount?) {
        initialize {
            siteUrl = startWithSiteUrl
            siteTemplatePayload = startWithSitePayload
            memberAccount = startWithMemberAccount
            welcomeOpTracker.onboardingStart()
        }

        // This runs outside the initialize block, so every call to start pushes the landing route.
        loadLandingScreen()
    }

    private fun loadLandingScreen() {
        fragmentShowObservable.onNext(buildLandingFragment())
    }

    private fun buildLandingFragment() =
            FragmentRoute(LandingFragment.TAG) {
                LandingFragment.newInstance(welcomeExperience)
            }

    /**
     * The tracking call runs when the route is built, not when the fragment is later created from
     * it.
     */
    private fun buildSignUpFragment() =
            FragmentRoute(OAuthFragment.TAG + "-signup") { oAuthScreenHelper.newOAuthFragment(true,true )}
                    .also { welcomeTracker.trackViewSignupScreen() }

    private fun buildSiteCreationRequestFragment(templatePayload: String) =
            FragmentRoute(SiteCreationRequestFragment.TAG) {
                siteCreationScreenHelper.newCreateSiteFragment(templatePayload)
            }

    /**
     * Every error is reported except one case: a RecoverableAuthException that wraps an
     * AuthorizationException with the user-cancelled code, which closes the flow silently. The
     * close event is emitted in every case, after any error.
     */
    fun onOAuthError(throwable: Throwable) {
        if (throwable is RecoverableAuthException) {
            val wrappedException = throwable.wrappedException
            if (wrappedException is AuthorizationException) {
                if (wrappedException.code != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code) {
                    authV2ErrorObservable.onNext(throwable)
                }
            } else {
                authV2ErrorObservable.onNext(throwable)
            }
        } else {
            authV2ErrorObservable.onNext(throwable)
        }
        authV2CloseObservable.onNext(Unit)
    }

    /**
     * A member account has been returned via OAuth
     *
     * @param memberAccount the member's account info
     * @param accessToken access token to use for site creation requests
     */
    fun onOAuthResult(memberAccount: MemberAccount, accessToken: String? = null) {
        // The token is registered before any site creation screen is built, so requests from that
        // screen can use it.
        accessToken?.let { clientDepot.registerAuthToken(it) }
        this.memberAccount = memberAccount
        // A local copy lets the mutable property be smart-cast to non-null.
        val payload = siteTemplatePayload
        if (null !== payload) {
            fragmentShowObservable.onNext(buildSiteCreationRequestFragment(payload))
        } else {
            sendMemberAccountResult()
        }
    }

    private fun sendMemberAccountResult() {
        welcomeOpTracker.onboardingSuccess()
        // memberAccount can still be null here, for example if site creation closes before any
        // OAuth result has arrived.
        resultObservable.onNext(WelcomeResult(WelcomeResult.Code.SUCCESS, memberAccount, siteUrl))
    }

    /**
     * A template has been selected on the template picker.
     *
     * We go to the sign up screen to get a member account; the site is created
     * once the account has been returned.
     *
     * @param templatePayload the payload for site creation
     */
    fun onSiteTemplateSelected(templatePayload: String) {
        siteTemplatePayload = templatePayload

        // Any selection other than OLD_AUTH_LIB takes the auth v2 path, where the view opens
        // sign-up itself.
        if (AuthLibrarySelection.OLD_AUTH_LIB == authLibrarySelection) {
            fragmentShowObservable.onNext(buildSignUpFragment())
        } else {
            showAuthV2SignupObservable.onNext(Unit)
        }

        welcomeTracker.trackSelectTemplate(templatePayload)
    }

    /**
     * A site creation request was successful and polling for the site creating flag has completed.
     *
     * We can now send off the site URL and original member account.
     */
    fun onSiteCreated(siteUrl: String) {
        this.siteUrl = siteUrl
        sendMemberAccountResult()
        // The result is sent before tracking. If no payload is stored, an op event records that
        // instead of the site-created event.
        siteTemplatePayload?.let { welcomeTracker.trackSiteCreated(it) } ?: welcomeOpTracker.siteCreationMissingPayload()
    }

    /**
     * Site creation or site creation flag polling failed
     *
     * Now we can send off the member account data
     */
    fun onSiteCreationClose() {
        // Even on failure the result code is SUCCESS, with the account and whatever siteUrl start
        // supplied.
        sendMemberAccountResult()
        welcomeOpTracker.onboardingFail("Site creation or polling failed")
    }

    fun onFragmentBackStackExhausted() {
        // A cancelled result carries no account or site URL.
        resultObservable.onNext(WelcomeResult(WelcomeResult.Code.CANCELED))
        welcomeOpTracker.onboardingSuccess()
    }

    fun onLandingShowFragment(fragmentRoute: FragmentRoute) {
        fragmentShowObservable.onNext(fragmentRoute)
    }

    /**
     * The token is registered before checkAuthentication so that the check can use it. The
     * returned account then goes through onOAuthResult with the same token, and any thrown error
     * goes through onOAuthError. Both are switched back to Main so the subjects emit on the main
     * thread.
     */
    fun onTokenRetrieved(token: String) {
        clientDepot.registerAuthToken(token)
        // Check the token off the main thread; the result is delivered on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                clientDepot.authenticationClient.checkAuthentication()
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    onOAuthResult(it, token)
                }
            }.onFailure {
                withContext(Dispatchers.Main) { onOAuthError(it) }
            }
        }
    }
}
