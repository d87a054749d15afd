package com.lorroza.android.onboarding.ui.activities

import com.lorroza.android.oauth.ui.LoginViewCallbacks

/**
 * The screen that hosts WelcomeScreenHelper; it receives the login results.
 */
interface WelcomeViewCallbacks : LoginViewCallbacks
