package com.lorroza.android.commons.browser.helpers

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Bound by the Custom Tabs browser while a tab is open, which keeps the app's process alive.
 */
class KeepAliveService : Service() {

    private val binder = Binder()

    override fun onBind(intent: Intent?): IBinder = binder
}
