/*
 * Hosts the welcome and sign-in screen by handing nearly all of its UI and login work to a
 * WelcomeScreenHelper, which is built in onCreate from the injected services and the two views in
 * the layout. The activity itself implements WelcomeViewCallbacks, so the helper reports a
 * finished login back to it. A successful login goes to the presenter, while errors, navigation
 * back and the end of a web view load go back to the helper. The presenter is bound in onCreate
 * and then switched on and off with resume and pause.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.WelcomeActivityPresenter
import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.onboarding.ui.activities.WelcomeHelperCallbacks
import com.lorroza.android.onboarding.ui.activities.WelcomeScreenHelper
import com.lorroza.android.onboarding.ui.activities.WelcomeViewCallbacks
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.operational.OpEventLogger

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint(BaseActivity::class)
class WelcomeActivity : Hilt_WelcomeActivity(), BaseView, WelcomeViewCallbacks {

    @Inject lateinit var tracker: Tracker
    @Inject lateinit var clientDepot: ClientDepot
    @Inject lateinit var opEventLogger: OpEventLogger
    @Inject lateinit var presenter: WelcomeActivityPresenter
    @Inject @Named("OAuthClientIdProvider") lateinit var oAuthEnvironmentIdProvider: EnvironmentIdProvider
    /**
     * Assigned in onCreate; every lifecycle and callback override below dereferences it, so they
     * depend on onCreate having run first.
     */
    private lateinit var welcomeScreenHelper: WelcomeHelperCallbacks

    override val supportsDarkTheme: Boolean = false

    companion object {
        /**
         * Clear-top plus new-task lets callers without an activity context start this screen, and
         * removes any activities above an existing instance in the task.
         */
        fun getIntent(context: Context): Intent = Intent(context, WelcomeActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    override val eventScreenName: String
        get() = getString(R.string.welcome_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        // Created after setContentView, because the two findViewById calls return null until the
        // layout is inflated. The activity is passed as both of the first two arguments.
        welcomeScreenHelper = WelcomeScreenHelper(
            this,
            this,
            clientDepot,
            oAuthEnvironmentIdProvider,
            "YOUR_OAUTH_CLIENT_ID",
            findViewById(R.id.onboardingView),
            findViewById(R.id.loginView),
            opEventLogger,
            tracker
        )

        // The view is attached here so it is in place before onResume calls activate.
        presenter.setView(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with activate in onResume, so the presenter only works while the screen is in the
        // foreground.
        presenter.deactivate()
    }

    override fun onResume() {
        super.onResume()
        presenter.activate()
    }

    override fun onBackPressed() {
        // The helper gets the first chance to handle back; only when goBack returns false does the
        // default back behaviour run.
        if (!welcomeScreenHelper.goBack()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results whose request code the helper claims are passed on, and even those are
        // dropped when no data Intent came back.
        if (welcomeScreenHelper.canHandleActivityResult(requestCode)) {
            if (data != null) {
                welcomeScreenHelper.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        welcomeScreenHelper.onNewIntent(intent)
    }

    override fun onDestroy() {
        // Called before super.onDestroy so the helper releases its resources while the activity is
        // still intact.
        welcomeScreenHelper.cleanUp()
        super.onDestroy()
    }

    override fun onLoginError(exception: Exception) {
        welcomeScreenHelper.onError(exception)
    }

    override fun onLoginSuccess(memberAccount: MemberAccount) {
        // Only success goes to the presenter; failures are routed to the helper's onError by the
        // method above.
        presenter.receiveAuthenticatedProfile(memberAccount)
    }

    override fun onNavigationBack() {
        welcomeScreenHelper.onNavigationBack()
    }

    override fun webviewLoadStarted() {
        // Do nothing
    }

    override fun webviewLoadStopped() {
        // The login transition completes only when the web view stops loading; load start is
        // ignored.
        welcomeScreenHelper.finishLoginTransition()
    }

    fun hideSpinner() {
        welcomeScreenHelper.hideSpinner()
    }
}
