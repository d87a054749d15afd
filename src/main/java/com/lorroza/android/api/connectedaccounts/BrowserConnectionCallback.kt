/*
 * Opens a fixed Uri in a custom tab once the helper reports that it is ready to load. Connect and
 * disconnect events are ignored.
 */
package com.lorroza.android.api.connectedaccounts

import android.app.Activity
import android.net.Uri
import com.lorroza.android.commons.browser.ConnectionCallback
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import java.lang.ref.WeakReference

class BrowserConnectionCallback(
    private val customTabActivityHelper: CustomTabActivityHelper,
    activity: Activity,
    private val uri: Uri
) : ConnectionCallback {

    /**
     * The activity is held weakly so this callback does not keep it alive. If it has been
     * collected before the tab is ready, the load is skipped.
     */
    private val activityRef = WeakReference(activity)

    override fun onCustomTabsConnected() {
        // Intentionally blank
    }

    override fun onCustomTabsReadyToLoad() {
        val activity = activityRef.get()
        if (activity != null) {
            customTabActivityHelper.loadUri(activity, uri, true)
        }
    }

    override fun onCustomTabsDisconnected() {
        // Intentionally blank
    }
}
