/*
 * Drives DebugMenuHelper on a plain AppCompatActivity. Seven taps show nothing, and the eighth
 * opens its dialog. The positive button resets the depot to its default host and drops the OAuth
 * token. The neutral button opens the impersonation dialog, and a token pasted there reaches the
 * callbacks and is collected in pastedTokens. After each button press the main looper is idled, so
 * posted work has run before the checks.
 */
package com.lorroza.android.internaltools

import android.app.Application
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.api.environments.Env
import com.lorroza.android.internaltools.impersonation.ImpersonationHelper
import com.lorroza.android.squarespaceapp.R
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugMenuHelperTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val clientDepot = server.clientDepot(application)
    /**
     * Built and set up at construction, with the theme set before setup() creates it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
    private val pastedTokens = mutableListOf<String>()
    /**
     * The callbacks record each token handed on; silentOpEventLogger is passed as the event
     * logger.
     */
    private val debugMenu = DebugMenuHelper(activity, clientDepot, object : ImpersonationHelper.ImpersonationCallbacks {
        override fun onImpersonationFinished(token: String) {
            pastedTokens += token
        }
    }, silentOpEventLogger())

    init {
        // the menu restarts the app by ending the process once a host is set; without a launcher to
        // restart, the restart is skipped and the test process lives on
        shadowOf(application.packageManager).clearIntentFilterForActivity(
            application.packageManager.getLaunchIntentForPackage(application.packageName)!!.component!!
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun openMenu(): AlertDialog {
        // No dialog may exist after seven taps, so the menu is shown to open only on the eighth.
        repeat(7) { debugMenu.handleDebugClick() }
        assertNull(ShadowDialog.getLatestDialog())
        debugMenu.handleDebugClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun theEighthTapOpensTheMenuWhoseResetReturnsToTheDefaultEnvironmentAndForgetsTheToken() {
        clientDepot.signIn(server)
        // STAGING is set first, so the reset has a different host to return from.
        clientDepot.hostManager.set(Env.STAGING.name, Env.STAGING.host, Env.STAGING.scheme, null)

        openMenu().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The reset leaves the depot on sqsp.test, with no token.
        assertEquals("sqsp.test", clientDepot.hostUrl)
        assertNull(clientDepot.oAuthToken)
    }

    @Test
    fun theAdminButtonHandsOnAPastedImpersonationToken() {
        openMenu().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        val impersonation = ShadowDialog.getLatestDialog() as AlertDialog
        // config_edit_text is the field the token is pasted into, before the dialog's positive
        // button.
        impersonation.findViewById<EditText>(R.id.config_edit_text)!!.setText("token-1")
        impersonation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("token-1"), pastedTokens)
    }
}
