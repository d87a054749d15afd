package com.lorroza.android.squarespaceapp.ui.activities

import android.content.Intent
import com.lorroza.android.push.PushNotification

/**
 * Returns null when the intent itself is null or lacks this extra.
 */
fun Intent?.getPushNotificationContext(): PushNotification? =
        this?.getParcelableExtra("Startup_pushNotification")
