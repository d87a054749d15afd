package com.lorroza.android.onboarding.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lorroza.android.auth.sentinel.RecoverableAuthException
import com.lorroza.android.auth.sentinel.SentinelAuthHelper
import com.lorroza.android.auth.sentinel.SentinelIdentityProviderFactory
import com.lorroza.android.commons.app.finishWithResult
import com.lorroza.android.commons.app.navigation.SupportsBackNavigation
import com.lorroza.android.mvvm.ActivityViewModelDelegate
import com.lorroza.android.oauth.viewmodels.OAuthViewModel
import com.lorroza.android.onboarding.AuthLibrarySelection
import com.lorroza.android.onboarding.Injector
import com.lorroza.android.onboarding.R
import com.lorroza.android.onboarding.WelcomeExperience
import com.lorroza.android.onboarding.viewmodels.LandingViewModel
import com.lorroza.android.onboarding.viewmodels.WelcomeResult
import com.lorroza.android.onboarding.viewmodels.WelcomeViewModel
import com.lorroza.android.onboarding.views.base.BaseOnboardingActivity
import com.lorroza.android.sitecreation.viewmodel.SiteCreationRequestViewModel
import com.lorroza.android.sitecreation.viewmodel.TemplateSelectionViewModel
import com.lorroza.android.squarespaceapi.model.MemberAccount
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationService

/**
 * This activity is the main entry point for Onboarding.
 * It is responsible for Starting Login flow, signup flow.
 */
class WelcomeActivity : BaseOnboardingActivity() {

    private val welcomeViewModel: WelcomeViewModel by ActivityViewModelDelegate(this, WelcomeViewModel::class)
    private val landingViewModel: LandingViewModel by ActivityViewModelDelegate(this, LandingViewModel::class)
    private val oAuthViewModel: OAuthViewModel by ActivityViewModelDelegate(this, OAuthViewModel::class)
    private val templateSelectionViewModel: TemplateSelectionViewModel by ActivityViewModelDelegate(this, TemplateSelectionViewModel::class)
    private val siteCreationRequestViewModel: SiteCreationRequestViewModel by ActivityViewModelDelegate(this, SiteCreationRequestViewModel::class)

    @Inject
    internal lateinit var authLibrarySelection: AuthLibrarySelection

    @Inject
    internal lateinit var sentinelAuthHelper: SentinelAuthHelper

    @Inject
    internal lateinit var welcomeExperience: WelcomeExperience

    private var authorizationService: AuthorizationService? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private var displayFragmentDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.onboarding_activity_welcome)

        Injector.inject(this)

        // If the process was killed, onSaveInstanceState have saved the
        // parameter above into the bundle. We can retrieve them get this
        // functionality
        val startWithSiteUrl: String? =
            savedInstanceState?.getString(KEY_START_WITH_SITE_URL, null)
        val startWithSitePayload: String? =
            savedInstanceState?.getString(KEY_START_WITH_SITE_PAYLOAD, null)
        val startWithMemberAccount: MemberAccount? =
            savedInstanceState?.getParcelable<Parcelable>(KEY_START_WITH_MEMBER_ACCOUNT) as? MemberAccount

        // registerForActivityResult must be called before the activity reaches STARTED, so it
        // stays in onCreate. It also has to come before initializeAndStartViewModel, because the
        // login and signup screens started from those callbacks use this launcher.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            redeemAuthGrant(it.data)
        }

        // Restored values are all null on a fresh start, and start receives them unchanged.
        initializeAndStartViewModel(startWithSiteUrl, startWithSitePayload, startWithMemberAccount)
    }

    /**
     * Straight-forward Sentinel orchestration that redeems an authorization grant extracted from [data] for an OAuth
     * token. This method will notify the [welcomeViewModel] about the success or failure
     * of the operation.
     *
     * @param data the intent containing an authorization grant
     */
    private fun redeemAuthGrant(data: Intent?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = runCatching { sentinelAuthHelper.redeemAuthGrantForToken(data, this@WelcomeActivity, Dispatchers.IO) }

            result.onFailure {
                if (it is RecoverableAuthException) {
                    // The coroutine runs on Dispatchers.IO, so view model callbacks are switched
                    // to Main.
                    withContext(Dispatchers.Main) {
                        welcomeViewModel.onOAuthError(it)
                    }
                } else {
                    // A failure that is not a RecoverableAuthException is rethrown and is not
                    // caught anywhere in this coroutine, so it escapes lifecycleScope as an
                    // uncaught exception.
                    throw it
                }
            }

            result.onSuccess {
                withContext(Dispatchers.Main) {
                    // A null access token throws here on the main thread, outside the runCatching
                    // above, so it escapes the coroutine like the rethrow.
                    welcomeViewModel.onTokenRetrieved(it.accessToken!!)
                }
            }
        }
    }

    /**
     * Assign callback observables for view model events and start the
     * [welcomeViewModel] and the [oAuthViewModel].
     */
    private fun initializeAndStartViewModel(
        startWithSiteUrl: String?,
        startWithSitePayload: String?,
        startWithMemberAccount: MemberAccount?
    ) {
        welcomeViewModel.apply {
            register(landingViewModel.fragmentShowObservable) { this.onLandingShowFragment(it) }
            register(landingViewModel.loginAuthV2ShowObservable) { showAuthV2LoginScreen() }
            register(oAuthViewModel.authResultObservable) { this.onOAuthResult(it) }
            register(oAuthViewModel.closeObservable) { onBackPressed() }
            register(oAuthViewModel.showThirdpartyProgressObservable) { showProgress(it) }
            register(landingViewModel.impersonationTokenObservable) { this.onTokenRetrieved(it) }
            // Keep the oAuthViewModel registrations above this call, so they are in place when it
            // starts.
            oAuthViewModel.start(shouldEnableSignUp = true, shouldLandOnSignUpScreen = false)
            register(welcomeViewModel.showAuthV2SignupObservable) { showAuthV2SignUpScreen() }
            register(templateSelectionViewModel.siteSelectionResultObservable) { this.onSiteTemplateSelected(it) }
            register(templateSelectionViewModel.closeObservable) { onBackPressed() }
            register(siteCreationRequestViewModel.siteCreationResultObservable) { this.onSiteCreated(it) }
            register(siteCreationRequestViewModel.closeObservable) { welcomeViewModel.onSiteCreationClose() }
            register(welcomeViewModel.authV2ErrorObservable) { showErrorAlert() }
            register(welcomeViewModel.authV2CloseObservable) { resetScreenToLastStableState() }
            register(welcomeViewModel.resultObservable, ::finishWithResult)

            start(
                startWithSiteUrl = startWithSiteUrl,
                startWithSitePayload = startWithSitePayload,
                startWithMemberAccount = startWithMemberAccount
            )
        }
    }

    /*
    * Lifecycle
    * onResume sets the observer for fragment, and if there is one, start it.
    */
    override fun onResume() {
        super.onResume()

        // Subscribing only while resumed keeps fragment commits from running after
        // onSaveInstanceState. That state is saved after onPause, where this subscription is
        // disposed.
        displayFragmentDisposable = welcomeViewModel.fragmentShowObservable.subscribe(::startFragment)
    }

    /**
     * Display the Squarespace AuthV2 signup flow
     */
    private fun showAuthV2SignUpScreen() {
        // clean up the auth service if it already exists
        authorizationService?.dispose()
        // The previous service is disposed before it is replaced, so only one AuthorizationService
        // is held at a time.
        authorizationService = sentinelAuthHelper.performAccountCreation(
            SentinelIdentityProviderFactory.createForSquarespace(),
            this@WelcomeActivity,
            activityResultLauncher
        )
    }

    /**
     * Display the Squarespace AuthV2 login flow
     */
    private fun showAuthV2LoginScreen() {
        // clean up the auth service if it already exists
        authorizationService?.dispose()
        authorizationService = sentinelAuthHelper.performLogin(
            SentinelIdentityProviderFactory.createForSquarespace(),
            this@WelcomeActivity,
            activityResultLauncher
        )
    }

    override fun onPause() {
        super.onPause()

        displayFragmentDisposable?.dispose()
    }

    /*
   * When the system kills the app instead of the user explicitly closing it, we should then save the WelcomeViewModel starting parameters, to resume it.
   */
    override fun onSaveInstanceState(outState: Bundle) {
        // Null values are stored as-is, and onCreate reads them back as null.
        outState.putString(KEY_START_WITH_SITE_URL, welcomeViewModel.siteUrl)
        outState.putString(KEY_START_WITH_SITE_PAYLOAD, welcomeViewModel.siteTemplatePayload)
        outState.putParcelable(KEY_START_WITH_MEMBER_ACCOUNT, welcomeViewModel.memberAccount)

        super.onSaveInstanceState(outState)
    }

    /**
     * The cast makes this call resolve to the commons finishWithResult extension rather than this
     * private method.
     */
    private fun finishWithResult(result: WelcomeResult) {
        (this as Activity).finishWithResult(
            resultCode = result.resultCode.toActivityCode(),
            data = Intent().apply {
                // These keys are the ones read back by getMemberAccount and getSiteUrl in the
                // companion.
                putExtra(KEY_RESULT_MEMBER_ACCOUNT, result.memberAccount)
                putExtra(KEY_RESULT_CREATED_SITE_URL, result.siteUrl)
            }
        )
    }

    /**
     * The when covers every Code, so adding a Code value will not compile until it is mapped here.
     */
    private fun WelcomeResult.Code.toActivityCode() = when (this) {
        WelcomeResult.Code.SUCCESS -> RESULT_OK
        WelcomeResult.Code.CANCELED -> RESULT_CANCELED
    }

    /*
    * Fragment management
    * Fragments are shown by tag, or created and added to the back stack.
    */

    /**
     * Start a new fragment, and add it to the back stack.
     */
    private fun startFragment(fragmentRoute: FragmentRoute) {
        var fragment: Fragment?
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                com.lorroza.android.ui.R.anim.lib_ui_rise,
                com.lorroza.android.ui.R.anim.lib_ui_slide_out_right
            )
            fragment = supportFragmentManager.findFragmentByTag(fragmentRoute.tag)
            if (fragment != null) {
                // An existing fragment with this tag is shown again without a new back stack
                // entry. It becomes the primary navigation fragment, which onBackPressed and
                // onActivityResult rely on.
                show(fragment!!).setPrimaryNavigationFragment(fragment)
            } else {
                fragment = fragmentRoute.provider()
                add(R.id.fragmentPlaceholder, fragment!!, fragmentRoute.tag)
                    .setPrimaryNavigationFragment(fragment)
                    .addToBackStack(fragmentRoute.tag)
            }

            commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.primaryNavigationFragment
        // Only a SupportsBackNavigation fragment is asked, and it is asked first. Returning true
        // stops all further back handling.
        val consumeEvent = fragment is SupportsBackNavigation && fragment.handleBackPress()
        if (consumeEvent) {
            return
        }
        // Notify the flow view model there are no more fragments to navigate to
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            welcomeViewModel.onFragmentBackStackExhausted()
        }
    }

    /**
     * Downgrade the current screen to a last known stable state, when for example something failed when trying to go forward
     */
    private fun resetScreenToLastStableState() {
        // With one entry or none there is nothing to pop, so the current screen stays.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack() // remove this screen from the stack to go back to a known stable state
        }
    }

    private fun showProgress(isProgressVisible: Boolean) {
        // isGone toggles between VISIBLE and GONE, so a hidden container takes no layout space.
        findViewById<FrameLayout>(R.id.welcomeProgressContainer).isGone = !isProgressVisible
    }

    /**
     * Forward a new intent delivered to this activity to the [oAuthViewModel].
     */
    override fun onNewIntent(intent: Intent) {
        // The OAuth view model sees the intent before the default handling runs.
        oAuthViewModel.handleIntent(intent)

        super.onNewIntent(intent)
    }

    /**
     * Capture the result of an activity and dispatch it to our fragments, we forward this back to the host fragment
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // dispatching activity result to the primary navigation fragment.
        val fragment = supportFragmentManager.primaryNavigationFragment
        // The primary navigation fragment is the one last shown or added by startFragment. It gets
        // the result directly, in addition to super's dispatch.
        fragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showErrorAlert() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.onboarding_load_error_message))
            .setPositiveButton(getString(R.string.onboarding_ok)) { _, _ -> /* no-op */ }
            .setCancelable(true)
            .create()
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister the launcher and release any AuthorizationService created by the login or
        // signup flows.
        activityResultLauncher.unregister()
        authorizationService?.dispose()
    }

    companion object {
        /**
         * Callers use canHandleActivityResult to match this code to results from launch.
         */
        private const val REQUEST_CODE = 3455
        private const val KEY_START_WITH_SITE_URL = "WelcomeActivity-SiteUrl"
        private const val KEY_START_WITH_SITE_PAYLOAD = "WelcomeActivity-SitePayload"
        private const val KEY_START_WITH_MEMBER_ACCOUNT = "WelcomeActivity-MemberAccount"
        private const val KEY_RESULT_MEMBER_ACCOUNT  = "memberAccount"
        private const val KEY_RESULT_CREATED_SITE_URL = "siteUrl"

        /**
         * Will launch the Onboarding flow and wait for a result.
         */
        fun launch(callerActivity: Activity) {
            callerActivity.startActivityForResult(Intent(callerActivity, WelcomeActivity::class.java), REQUEST_CODE)
        }

        fun canHandleActivityResult(requestCode: Int): Boolean {
            return requestCode == REQUEST_CODE
        }

        @JvmStatic
        @Throws(IllegalStateException::class)
        fun getMemberAccount(data: Intent?): MemberAccount {
            // Throws IllegalStateException when the intent is null or holds no member account.
            // Callers must handle the canceled case before calling this.
            return data?.getParcelableExtra(KEY_RESULT_MEMBER_ACCOUNT)
                ?: throw IllegalStateException("Intent data is either null or no entry exists for $KEY_RESULT_MEMBER_ACCOUNT")
        }

        @JvmStatic
        fun getSiteUrl(data: Intent?): String? {
            // Returns null when the intent is null or no site was created.
            return data?.getStringExtra(KEY_RESULT_CREATED_SITE_URL)
        }
    }
}
