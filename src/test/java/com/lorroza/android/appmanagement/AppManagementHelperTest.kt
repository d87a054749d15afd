/*
 * Checks what the app management helper does once it is registered and an activity is resumed. A
 * version below the server's minimum asks for an upgrade, and changed terms ask for acceptance and
 * send it. startApp signs in against the stub server, registers the helper with a lifecycle
 * monitor and brings an activity to resumed. awaitDialog then polls for the dialog the helper
 * shows.
 */
package com.lorroza.android.appmanagement

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor
import com.lorroza.android.squarespaceapp.R
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppManagementHelperTest {

    /**
     * Started for each test instance and stopped in tearDown.
     */
    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.stop()

    // as the app's ExternalModule joins it: registered with the lifecycle monitor, a retrofitter per check
    private fun startApp(): AppCompatActivity {
        // A client depot signed in against the stub server; its retrofitter reaches the helper
        // through the lambda.
        val clientDepot = server.clientDepot(application).apply { signIn(server) }
        AppManagementHelper(
            application,
            ApplicationInfo(application),
            ApplicationLifecycleMonitor(application),
            silentOpEventLogger()
        ) { clientDepot.retrofitter }.register()
        // The app theme is set after create and before start, so it is in place before any dialog
        // shows on the activity.
        return Robolectric.buildActivity(AppCompatActivity::class.java)
            .create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
    }

    /**
     * Polls up to 100 times, 50 ms apart; each pass idles the main looper so posted work runs,
     * then returns the latest dialog if it is an AlertDialog.
     */
    private fun awaitDialog(): AlertDialog {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { return it }
            Thread.sleep(50)
        }
        // About five seconds without a dialog fails the test.
        throw AssertionError("no dialog")
    }

    @Test
    fun asksForAnUpgradeWhenTheVersionIsBelowTheMinimum() {
        // A minimum version of 9.0.0, which the app's version is expected to be below.
        server.seed(
            "oauth.sqsp.test", "/api/1/mobile/version-metadata",
            """{"productName":"app","platformName":"android","minimumVersion":"9.0.0","blacklist":[],
               "options":{"store-link":"market://details","upgrade-title":"Time to upgrade","upgrade-prompt":"This version stopped working"}}"""
        )
        startApp()

        val dialog = awaitDialog()
        // The dialog's message is the upgrade-prompt option.
        assertEquals("This version stopped working", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun asksToAcceptChangedTermsAndRecordsTheAcceptance() {
        // The server says the terms must be accepted again.
        server.seed("oauth.sqsp.test", "/api/accepted-terms/standard", """{"shouldReaccept":true}""")
        startApp()

        val dialog = awaitDialog()
        assertEquals(application.getString(R.string.lib_app_management_tos_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Accepting sends the acceptance.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the POST of the acceptance replaces the seeded status with what it sent
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // An empty stored value means the acceptance arrived with an empty body; returning
            // ends the test as passed.
            if (server.stored("oauth.sqsp.test", "/api/accepted-terms/standard") == "") return
            Thread.sleep(50)
        }
        // About five seconds without the acceptance fails the test.
        throw AssertionError("acceptance not sent")
    }
}
