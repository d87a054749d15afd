/*
 * Stateless implementation returned by getInstance; launching passes the calling activity on to
 * WelcomeActivity.launch.
 */
package com.lorroza.android.onboarding

import android.app.Activity

import com.lorroza.android.onboarding.views.WelcomeActivity

internal class OnboardingScreenHelperImpl : OnboardingScreenHelper {

    override fun launchWelcomeActivity(callerActivity: Activity) {
        WelcomeActivity.launch(callerActivity)
    }
}
