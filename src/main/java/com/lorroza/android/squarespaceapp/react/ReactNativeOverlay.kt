/*
 * A singleton object exposing a permission-request entry point that takes an activity.
 */
package com.lorroza.android.squarespaceapp.react

import android.app.Activity

object ReactNativeOverlay {

    /**
     * Does nothing.
     */
    fun requestPermission(activity: Activity) {
    }
}
