package com.lorroza.android.squarespaceapp

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.firebase.installations.FirebaseInstallations
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity
import com.lorroza.android.squarespaceapp.ui.fragments.AccountSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A confirmed log out from the main screen's More tab, in the real app signed in against the stand-in server. */
class LogOutTest : SignedInAppTest() {

    @Test
    fun aConfirmedLogOutUnregistersPushAndReturnsToOnboarding() {
        val main = app.mainScreen() as FragmentActivity
        // the device's commerce push registration on the stand-in
        val installation = FirebaseInstallations.getInstance().id
        val device = "/api/1/external/push-notification/devices/" + app.await("the installation id") { installation.takeIf { it.isComplete }?.result }
        server.seed("my-site.sqsp.test", "$device/app/commerce/website", """{"registered":true}""")

        // the main screen's first start for an account with full access offers traffic alerts
        assertEquals(TrafficAlertsPromoActivity::class.java.name, app.next().component!!.className)
        main.findViewById<View>(R.id.action_account_settings)!!.performClick()
        // the tab's Log out row: its React Native form hands the action to the tab's view model (the form itself
        // needs React Native's native libraries, which the host doesn't load)
        val more = app.await("the More tab") { main.supportFragmentManager.findFragmentByTag(AccountSettingsFragment.TAG) as AccountSettingsFragment? }
        more.viewModel.onAction("logOut")
        app.launch(app.next(), "LogoutActivity")
        app.await("the log out prompt") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.takeIf { it.text == "Log out title" }
        }.performClick()

        app.launch(app.next(), "StartupActivity")
        app.launch(app.next(), "OnboardingActivity")
        // the commerce push registration is deleted with the account's token, before the log out clears it
        app.await("the commerce push registration to be deleted") {
            (server.stored("my-site.sqsp.test", "$device/app/commerce/website") == null).takeIf { it }
        }
    }
}
