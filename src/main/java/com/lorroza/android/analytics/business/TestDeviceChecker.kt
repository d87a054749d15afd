package com.lorroza.android.analytics.business

import android.app.Application
import android.provider.Settings
import javax.inject.Inject

/**
 * Tells whether the app runs on a Firebase Test Lab device, where nothing should reach Zendesk.
 */
class TestDeviceChecker @Inject constructor(private val context: Application) {

    /**
     * Only the exact string "true" counts; a missing setting (null) is a real device.
     */
    fun isTestDevice(): Boolean {
        return "true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")
    }
}
