/*
 * Declares callbacks for each activity start and stop.
 */
package com.lorroza.android.tracker2.apptrackers

import android.app.Activity

interface ActivityTransitionObserver {
    fun onActivityStart(activity: Activity)
    fun onActivityStop(activity: Activity)
}
