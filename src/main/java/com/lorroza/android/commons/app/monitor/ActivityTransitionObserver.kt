/*
 * Observer handed the activity each time an activity starts or stops.
 */
package com.lorroza.android.commons.app.monitor

import android.app.Activity

interface ActivityTransitionObserver {

    fun onActivityStart(activity: Activity)

    fun onActivityStop(activity: Activity)

}
