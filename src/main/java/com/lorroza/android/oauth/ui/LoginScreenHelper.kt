/*
 * Hosts the OAuth login on an activity by adapting the login web view and a custom-tab helper into
 * the containers that OAuthManager drives. It also receives the manager's callbacks as its
 * OAuthConsumer. Screen code calls load, goBack, onNewIntent and cleanUp. The manager reports
 * loading, completion and errors back here, where they are tracked and passed on to
 * LoginViewCallbacks. One random session id per instance tags both the op-event tracker and the
 * manager, and the manager is initialized during construction, before load starts the flow.
 */
package com.lorroza.android.oauth.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.oauth.R
import com.lorroza.android.oauth.auth.CustomTabContainer
import com.lorroza.android.oauth.auth.OAuthConsumer
import com.lorroza.android.oauth.auth.OAuthLoginView
import com.lorroza.android.oauth.auth.OAuthManager
import com.lorroza.android.oauth.auth.WebviewContainer
import com.lorroza.android.oauth.utils.LoginOpEventTracker
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.ui.dialogs.StyledProgressDialog

import java.util.UUID

class LoginScreenHelper(
    private val activity: Activity,
    private val view: LoginViewCallbacks,
    shouldEnableSignUp: Boolean = false,
    shouldLandOnSignUpScreen: Boolean = false,
    clientDepot: ClientDepot,
    oauthIdProvider: EnvironmentIdProvider,
    appRedirectSchema: String,
    private val loginView: OAuthLoginView,
    opEventLogger: OpEventLogger,
    tracker: Tracker
) : LoginHelperCallbacks, OAuthConsumer {

    /**
     * Generated once per helper, so each instance forms its own tracking session.
     */
    private val trackerSessionId = UUID.randomUUID().toString()
    private val loginOpEventTracker = LoginOpEventTracker(
        opEventLogger = opEventLogger,
        trackerSessionId = trackerSessionId
    )
    private val loginTracker = LoginTracker(tracker)
    private val customTabActivityHelper = CustomTabActivityHelper(
        opEventLogger = opEventLogger
    )

    private var progressDialog: StyledProgressDialog? = null

    /**
     * Both containers must stay declared above oAuthLoginFlowManager, whose initializer reads
     * them, because property initializers run from top to bottom.
     */
    private val webviewContainer = createWebviewContainer()
    private val customTabContainer = createCustomTabContainer()
    private val oAuthLoginFlowManager = OAuthManager(
        environmentIdProvider = oauthIdProvider,
        clientDepot = clientDepot,
        oAuthConsumer = this,
        redirectSchema = appRedirectSchema,
        shouldEnableSignUp = shouldEnableSignUp,
        shouldLandOnSignUpScreen = shouldLandOnSignUpScreen,
        trackerSessionId = trackerSessionId,
        opEventLogger = opEventLogger,
        loginTracker = loginTracker,
        webviewContainer = webviewContainer,
        customTabContainer = customTabContainer
    )

    /**
     * Runs after every property above is set, so the manager and its containers already exist
     * here.
     */
    init {
        oAuthLoginFlowManager.initialize()
    }

    private fun createWebviewContainer(): WebviewContainer {
        // Each call is forwarded to loginView, and load stops any page still loading before it
        // loads the new URL.
        return object : WebviewContainer {
            override fun attachWebviewClient(webViewClient: WebViewClient) {
                loginView.setWebViewClient(webViewClient)
            }

            override fun attachChromeClient(chromeClient: WebChromeClient) {
                loginView.setWebChromeClient(chromeClient)
            }

            override fun load(url: String) {
                with(loginView) {
                    stopLoading()
                    loadUrl(url)
                }
            }

            override fun cleanUp() {
                loginView.cleanUp()
            }
        }
    }

    private fun createCustomTabContainer(): CustomTabContainer {
        // Routes tab loads and cleanup through customTabActivityHelper, using the activity given
        // to this helper.
        return object : CustomTabContainer {
            override fun cleanUp() {
                customTabActivityHelper.unbindCustomTabsService(activity)
            }

            override fun load(uri: Uri) {
                customTabActivityHelper.loadUri(activity, uri)
            }
        }
    }

    override fun load() {
        oAuthLoginFlowManager.start()
    }

    /**
     * Returns true when the web view used the back press to return to its previous page. False
     * leaves the back press to the caller.
     */
    override fun goBack(): Boolean {
        if (loginView.canGoBack()) {
            loginView.goBack()
            return true
        }
        return false
    }

    override fun onNewIntent(intent: Intent) {
        // The spinner is shown for every new intent, including ones that the check below does not
        // forward.
        showSpinner()

        val action = intent.action
        val dataString = intent.dataString

        // Handle redirection from an oauth provider through intent
        if (Intent.ACTION_VIEW == action && dataString != null) {
            oAuthLoginFlowManager.onExternalUriThroughIntent(dataString)
        }
    }

    override fun onWebViewLoading() {
        loginOpEventTracker.trackLoading()
        // The view hears about a load start only while the web view is visible, but it always
        // hears when loading has finished.
        if (loginView.visibility == View.VISIBLE) {
            view.webviewLoadStarted()
        }
    }

    override fun onWebViewLoaded() {
        loginOpEventTracker.trackLoaded()
        view.webviewLoadStopped()
    }

    override fun onLoginStart() {
        loginOpEventTracker.trackStarted()
    }

    override fun hideSpinner() {
        // Cancels the dialog only if it is showing, and the instance stays in progressDialog.
        if (progressDialog?.isShowing == true) {
            progressDialog?.cancel()
        }
    }

    override fun showSpinner() {
        // Creates a new dialog that cannot be cancelled, but only when none is showing, so
        // repeated calls do not stack dialogs.
        if (progressDialog?.isShowing != true) {
            progressDialog = StyledProgressDialog(activity, R.style.StyledProgressTranslucentNoText).apply {
                setCancelable(false)
                show()
            }
        }
    }

    override fun injectExternalToken(token: String) {
        oAuthLoginFlowManager.onImpersonatedToken(token)
    }

    override fun onLoginCompleted(memberAccount: MemberAccount) {
        loginOpEventTracker.trackSuccess()
        view.onLoginSuccess(memberAccount)
    }

    override fun onError(exception: Exception) {
        loginOpEventTracker.trackError(exception)
        // Dismisses a showing spinner before the view is told, so the error is handled without the
        // dialog on top.
        if (progressDialog?.isShowing == true) {
            progressDialog?.cancel()
        }
        view.onLoginError(exception)
    }

    override fun onNavigationBack() {
        view.onNavigationBack()
    }

    override fun cleanUp() {
        // Cleans up the manager first, then unbinds the custom tab service directly and dismisses
        // any spinner that is showing.
        oAuthLoginFlowManager.cleanUp()
        customTabActivityHelper.unbindCustomTabsService(activity)
        if (progressDialog?.isShowing == true) {
            progressDialog?.cancel()
        }
    }
}
