/*
 * Five-minute session timeout, in milliseconds (300000), applied by `FirebaseTracker`.
 */
package com.lorroza.android.tracker.operational.firebase

import java.util.concurrent.TimeUnit

internal val SESSION_TIMEOUT_IN_MILLIS = TimeUnit.MINUTES.toMillis(5)
