package com.lorroza.android.api.connectedaccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lorroza.android.commons.app.finishWithResult
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.firebase.FirebaseTracker

/**
 * Helper activity to launch the external browser in a completely separate context so that the
 * current Activity stack isn't modified in any way. Activity is finished when a new intent is received
 * or when it is restored from the recent screen stack
 */
class ExternalBrowserLauncherActivity : AppCompatActivity() {

    /**
     * The first onResume follows the browser launch in onCreate. A later one means the user has
     * returned.
     */
    private var isExternalAuthLaunched: Boolean = false
    private var isNewIntentSet: Boolean = false
    private lateinit var launchUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Restored from saved state: the browser was already launched, so finish on resume.
            isExternalAuthLaunched = true
            return
        }

        LOG.info { "launching url in an external browser" }

        // Without the URL extra nothing is launched, and the activity waits for its next resume.
        launchUrl = intent.getStringExtra(INTENT_KEY_LAUNCH_URL) ?: return

        val opEventTracker = DefaultOpEventLogger(
                FirebaseTracker(this)
        )
        val customTabsHelper = CustomTabActivityHelper(
                opEventTracker
        )
        customTabsHelper.loadUri(
                this,
                Uri.parse(launchUrl),
                true
        )
    }

    override fun onResume() {
        super.onResume()

        // A redirect back arrives through onNewIntent, so RESULT_OK (with the redirect) is reported
        // only then. Returning any other way, such as pressing back, reports RESULT_CANCELED.
        if (isExternalAuthLaunched) {
            finishWithResult(if (isNewIntentSet) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
        } else {
            isExternalAuthLaunched = true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        isNewIntentSet = true
        // Replaces the launch intent so later reads of intent see the redirect data.
        setIntent(intent)
    }

    companion object {
        /**
         * Prefixing the key with the class name avoids clashes with other extras.
         */
        private val INTENT_KEY_LAUNCH_URL = ExternalBrowserLauncherActivity::class.java.name + ".launchUrl"
        private const val REQUEST_CODE = 10001

        private val LOG = Logger(ExternalBrowserLauncherActivity::class)

        @JvmStatic
        fun doesRequestCodeBelongToActivity(requestCode: Int): Boolean {
            return requestCode == REQUEST_CODE
        }

        /**
         * API to call when the activity wants to launch the external browserASAP. The method takes
         * care of launching the appropriate intent
         */
        @JvmStatic
        fun launchActivityForResult(activity: Activity, urlToLaunch: String) {
            // The result comes back to the caller's onActivityResult under REQUEST_CODE, which
            // doesRequestCodeBelongToActivity recognises.
            activity.startActivityForResult(
                    buildExternalBrowserLaunchIntent(activity, urlToLaunch),
                    REQUEST_CODE
            )
        }

        internal fun buildExternalBrowserLaunchIntent(activity: Activity, urlToLaunch: String): Intent {
            return Intent(activity, ExternalBrowserLauncherActivity::class.java).apply {
                putExtra(INTENT_KEY_LAUNCH_URL, urlToLaunch)
            }
        }
    }
}
