/*
 * Switches between the onboarding welcome view and an OAuth login view placed over it, with
 * spinners and alerts for that flow. showLogin makes the login view visible at zero alpha, shows a
 * spinner and starts loading through LoginScreenHelper. finishLoginTransition then fades the login
 * view in. Two flags, loginShowing and loginTransitioned, are read by back handling, error display
 * and the alert button to choose what to do. Login calls are forwarded to LoginScreenHelper, while
 * activity results and impersonation go through DebugMenuHelper, which gets this helper as its
 * callback target.
 */
package com.lorroza.android.onboarding.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.internaltools.DebugMenuHelper
import com.lorroza.android.internaltools.impersonation.ImpersonationHelper
import com.lorroza.android.oauth.auth.OAuthLoginView
import com.lorroza.android.oauth.ui.LoginScreenHelper
import com.lorroza.android.oauth.ui.LoginViewCallbacks
import com.lorroza.android.oauth.utils.SocialAuthJSException
import com.lorroza.android.onboarding.R
import com.lorroza.android.onboarding.views.OnboardingView
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton
import com.lorroza.android.ui.dialogs.StyledProgressDialog

class WelcomeScreenHelper(
    private val activity: Activity,
    view: WelcomeViewCallbacks,
    clientDepot: ClientDepot,
    environmentIdProvider: EnvironmentIdProvider,
    appRedirectSchema: String,
    private val onboardingView: OnboardingView,
    private val loginView: OAuthLoginView,
    opEventLogger: OpEventLogger,
    tracker: Tracker
) : WelcomeHelperCallbacks, ImpersonationHelper.ImpersonationCallbacks {
  private val loginScreenHelper: LoginScreenHelper
  /**
   * lateinit because the debug button's listener refers to it before it is assigned at the end of
   * init. The listener runs only on a click, after construction.
   */
  private lateinit var debugMenuHelper: DebugMenuHelper
  /**
   * Null until the first showSpinner call. A cancelled dialog stays here and is replaced on the
   * next showSpinner.
   */
  private var progressDialog: StyledProgressDialog? = null
  /**
   * True from showLogin until hideLogin or hideLoginInstantly. While false, errors are only logged
   * and finishLoginTransition does nothing.
   */
  private var loginShowing: Boolean = false
  /**
   * Set once the fade-in starts. Until then back presses are not handled and the alert's OK button
   * also closes the hidden login view.
   */
  private var loginTransitioned: Boolean = false

  init {
    onboardingView.findViewById<Button>(R.id.welcomeButtonOne).setOnClickListener { showLogin() }
    onboardingView.findViewById<View>(R.id.welcomeViewDebugButton).setOnClickListener { debugMenuHelper.handleDebugClick() }
    // The view must also implement LoginViewCallbacks, or this cast throws ClassCastException
    // during construction.
    loginScreenHelper = LoginScreenHelper(activity, view as LoginViewCallbacks, clientDepot = clientDepot, oauthIdProvider = environmentIdProvider, appRedirectSchema = appRedirectSchema, loginView = loginView, opEventLogger = opEventLogger, tracker = tracker)
    debugMenuHelper = DebugMenuHelper(activity, clientDepot, this, opEventLogger)
  }

  override fun showLogin() {
    loginShowing = true
    loginTransitioned = false
    // Preload into the offscreen view, but keep it hidden until finishLoginTransition() is called
    // and transitions to the login page
    loginView.visibility = View.VISIBLE
    loginView.alpha = 0f
    showSpinner()
    loginScreenHelper.load()
  }

  override fun load() {
    loginScreenHelper.load()
  }

  /**
   * Returns false before the fade-in. After it, returns true both when the OAuth view steps back
   * in its history and when hideLogin returns to the welcome screen.
   */
  override fun goBack(): Boolean {
    if (!loginTransitioned) {
      // Ignore back events until transition to login is complete
      return false
    }

    // Test if we can navigate back inside the OAuth view
    if (!loginScreenHelper.goBack()) {
      // If there is no more history, hide the login and return to welcome screen
      hideLogin()
    }
    return true
  }

  /**
   * Fades in the login view once it is ready to be shown
   */
  override fun finishLoginTransition() {
    completeTransitionToLogin()
  }

  private fun completeTransitionToLogin() {
    // The guard makes the fade run at most once per showLogin. Repeated calls, or calls made
    // without showLogin, do nothing.
    if (loginShowing && !loginTransitioned) {
      loginTransitioned = true
      hideSpinner()
      ObjectAnimator.ofFloat(loginView, "alpha", 0.0f, 1.0f).apply {
        duration = ANIM_DURATION
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            // Cancels any spinner shown while the fade ran. hideSpinner does nothing if none is
            // showing.
            hideSpinner()
          }
        })
      }.start()
    }
  }

  /**
   * Simply animates back to the welcome screen.
   * This is what is done if the user clicks back from login page
   */
  private fun hideLogin() {
    loginShowing = false
    loginTransitioned = false
    hideSpinner()
    // The login view fades out in 150 ms while the welcome view fades to full alpha over
    // ANIM_DURATION. The login view is set GONE only when that longer 300 ms animation ends.
    ObjectAnimator.ofFloat(loginView, "alpha", 1.0f, 0.0f)
        .setDuration(150)
        .start()

    onboardingView.animate()
        .alpha(1.0f)
        .setDuration(ANIM_DURATION)
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            loginView.visibility = View.GONE
          }
        }).start()
  }

  /**
   * For a login view that never faded in and still has alpha 0, so there is nothing to animate.
   */
  private fun hideLoginInstantly() {
    loginShowing = false
    loginTransitioned = false
    hideSpinner()
    loginView.visibility = View.GONE
  }

  override fun onError(e: Exception) {
    // Always logs, even when no alert follows.
    LOG.error("on error", e)

    // If the user isn't on the login screen, don't display an error
    if (!loginShowing) {
      return
    }

    // A SocialAuthJSException with an alert message shows that message without a title. A null
    // message, or any other exception, falls back to the generic load error.
    if (e is SocialAuthJSException) {
      val msg = e.alertMessage
      if (msg != null) {
        showAlert(null, msg)
        return
      }
    }

    showCustomerCareError()
  }

  override fun cleanUp() {
    loginScreenHelper.cleanUp()
    debugMenuHelper.cleanup()
    hideSpinner()
  }

  override fun showSpinner() {
    val dialog = progressDialog
    // Reuses a dialog that is still showing, so repeated calls never stack spinners.
    if (dialog == null || !dialog.isShowing) {
      progressDialog = StyledProgressDialog(activity, R.style.StyledProgressTranslucentNoText).apply {
        // Not cancelable, so only hideSpinner removes it.
        setCancelable(false)
        show()
      }
    }
  }

  override fun hideSpinner() {
    progressDialog?.takeIf { it.isShowing }?.cancel()
  }

  private fun showCustomerCareError() {
    val title = onboardingView.resources.getString(R.string.onboarding_load_error_title)
    val body = onboardingView.resources.getString(R.string.onboarding_load_error_message)
    showAlert(title, body)
  }

  override fun showAlert(title: String?, message: String) {
    StyledDialog.Builder.newBuilder()
        .withContext(onboardingView.context)
        .withMessage(message)
        .withRightButton(StyledDialogButton.Builder.newBuilder(onboardingView.context.getString(R.string.onboarding_ok))
            .setOnClickListener {
              // If loading failed before the fade-in, OK also drops the invisible login view and
              // resets both flags, so the next showLogin starts fresh.
              if (!loginTransitioned) {
                hideLoginInstantly()
              }
              it.cancel()
            }
            .build())
        .withTitle(title)
        .build()
        .show()
  }

  /**
   * Called by DebugMenuHelper's impersonation flow; it hands the token to login the same way as
   * injectExternalToken.
   */
  override fun onImpersonationFinished(token: String) {
    loginScreenHelper.injectExternalToken(token)
  }

  override fun injectExternalToken(token: String) {
    loginScreenHelper.injectExternalToken(token)
  }

  override fun onNewIntent(intent: Intent) {
    loginScreenHelper.onNewIntent(intent)
  }

  override fun canHandleActivityResult(requestCode: Int): Boolean = debugMenuHelper.canHandleActivityResult(requestCode)

  /**
   * Only request codes that DebugMenuHelper claims are handled. Others return false so the caller
   * can handle them.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    if (canHandleActivityResult(requestCode)) {
      return debugMenuHelper.onActivityResult(requestCode, resultCode, data)
    }
    return false
  }

  /**
   * Unlike goBack, this skips the OAuth history and the transition check, and always animates back
   * to the welcome screen.
   */
  override fun onNavigationBack() {
    hideLogin()
  }

  companion object {
    private val LOG = Logger(WelcomeScreenHelper::class)
    /**
     * Milliseconds, used for both the login fade-in and the welcome view's fade back.
     */
    private const val ANIM_DURATION = 300L
  }

}
