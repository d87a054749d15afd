/*
 * Opens a uri when no browser package supporting Custom Tabs is found.
 */
package com.lorroza.android.commons.browser

import android.app.Activity
import android.net.Uri

interface CustomTabFallback {
    fun openUri(activity: Activity, uri: Uri)
}
