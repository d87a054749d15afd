package com.lorroza.android.onboarding.ui.activities

import android.content.Intent
import com.lorroza.android.commons.util.ActivityResultHandler

/**
 * Callbacks of an onboarding screen helper, implemented by the Welcome screen
 */

interface WelcomeHelperCallbacks : ActivityResultHandler {
  fun load()

  fun hideSpinner()

  fun showSpinner()

  fun onError(e: Exception)

  fun showLogin()

  /**
   * True means the back press was handled here.
   */
  fun goBack(): Boolean

  fun showAlert(title: String?, message: String)

  fun onNavigationBack()

  fun cleanUp()

  /**
   * Completes the transition to the login view
   */
  fun finishLoginTransition()

  /**
   * Hands a token obtained elsewhere to the login flow.
   */
  fun injectExternalToken(token: String)

  fun onNewIntent(intent: Intent)

}
