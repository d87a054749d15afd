package com.lorroza.android.squarespaceapp.ui.activities

import android.view.View
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.onboarding.views.WelcomeActivity
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The forced log out, in the real app signed in against the stand-in server. */
class LogoutActivityTest : SignedInAppTest() {

    /** The screens asked for since the last look. */
    private fun startedSince() = generateSequence { shadowOf(app.application).nextStartedActivity }.toList()

    @Test
    fun aSessionEndedAtTheBackEndLogsOutOnce() {
        val main = app.mainScreen()
        server.revokeAll()
        main.findViewById<View>(R.id.action_analytics)!!.performClick()
        val logout = app.await("the forced log out") { startedSince().lastOrNull { it.component?.className == LogoutActivity::class.java.name } }
        // the screens the sign-in passed stay started on this host (a device stops them under the main screen): each
        // asked for the log out once; those asks are left aside
        app.await("their asks") { startedSince().takeIf { it.isEmpty() } }
        app.launch(logout, "LogoutActivity")
        app.launch(app.next(), "StartupActivity")
        app.launch(app.next(), "OnboardingActivity")
        assertEquals(listOf(WelcomeActivity::class.java.name), startedSince().map { it.component?.className })
    }
}
