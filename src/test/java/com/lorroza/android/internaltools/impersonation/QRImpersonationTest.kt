/*
 * Tests the QR path of ImpersonationHelper. startScan opens the helper's admin dialog, taps
 * config_scan, and captures the QRScanActivity intent and request code started for result. Scanner
 * results are fed back through helper.onActivityResult by hand. A stopped scan or a denied camera
 * yields no token, and a result under the intent's single extra key yields one. A result with
 * another request code is not handled. Tokens handed on land in tokens.
 */
package com.lorroza.android.internaltools.impersonation

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.squarespaceapp.R
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class QRImpersonationTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The helper starts the scanner from this host and shows its dialog over it.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
    private val tokens = mutableListOf<String>()
    private val helper = ImpersonationHelper(host, object : ImpersonationHelper.ImpersonationCallbacks {
        override fun onImpersonationFinished(token: String) {
            tokens += token
        }
    }, silentOpEventLogger())

    /** Opens the admin dialog and taps its scan button, as the debug menu's admin button does. */
    private fun startScan(): Scan {
        helper.start()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.config_scan)!!.performClick()
        // The intent is paired with its request code, so results can later be returned under the
        // same code.
        return Scan(shadowOf(host).nextStartedActivityForResult.let { it.intent to it.requestCode }, dialog)
    }

    /**
     * The dialog is kept to check that it closes once the scan ends.
     */
    private class Scan(val started: Pair<Intent, Int>, val dialog: AlertDialog)

    private fun launchScanner(intent: Intent) =
        Robolectric.buildActivity(QRScanActivity::class.java, intent).apply { get().setTheme(R.style.AppTheme) }.setup().get()

    @Test
    fun aScannedTokenIsHandedOnAndAStoppedScanHandsOnNothing() {
        val scan = startScan()
        val (intent, requestCode) = scan.started
        assertEquals(QRScanActivity::class.java.name, intent.component!!.className)

        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        // The camera is granted before the scanner is built from the captured intent.
        val scanner = launchScanner(intent)
        scanner.findViewById<View>(R.id.btn_stop)!!.performClick()
        assertTrue(scanner.isFinishing)
        // onActivityResult returns true for the helper's own request code, even when the result
        // carries no token.
        assertTrue(helper.onActivityResult(requestCode, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent))
        assertEquals(emptyList<String>(), tokens)
        assertFalse(scan.dialog.isShowing)

        // what the scanner returns once it has read a code: the token under the key it was given
        val key = intent.getStringExtra(intent.extras!!.keySet().single())!!
        assertTrue(helper.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(key, "token-qr")))
        assertEquals(listOf("token-qr"), tokens)
        // With requestCode + 1 the helper returns false and hands on nothing more, so tokens keeps
        // one entry.
        assertFalse(helper.onActivityResult(requestCode + 1, Activity.RESULT_OK, Intent().putExtra(key, "other")))
    }

    @Test
    fun withoutTheCameraTheScannerExplainsAndClosesWithoutAToken() {
        val (intent, requestCode) = startScan().started
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA)
        val scanner = launchScanner(intent)

        // The denial is delivered by calling the callback directly; idling the looper then shows
        // the notification dialog.
        scanner.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        // The notification's right button is tapped, and the scanner is then expected to finish.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.styled_notification_right_button)!!.performClick()

        assertTrue(scanner.isFinishing)
        // This is still handled as the helper's result, and no token is handed on.
        assertTrue(helper.onActivityResult(requestCode, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent))
        assertEquals(emptyList<String>(), tokens)
    }
}
