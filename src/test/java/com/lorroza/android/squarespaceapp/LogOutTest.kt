package com.lorroza.android.squarespaceapp

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.firebase.installations.FirebaseInstallations
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity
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
        // the More tab's Log out row
        app.moreTabAction(main, "logOut")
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
