/*
 * Derives app foreground and background transitions from activity start and stop callbacks, which
 * it receives by registering itself with the application on construction. It counts started
 * activities. Reaching 1 signals foreground and dropping to 0 signals background, unless the last
 * stopped activity was changing configuration. Activity observers hear each start and stop before
 * the count changes.
 */
package com.lorroza.android.tracker2.apptrackers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.lorroza.android.commons.app.monitor.AppTransitionObserver

@Deprecated("Replace with ProcessLifecycle")
class ApplicationLifecycleMonitor(application: Application) : Application.ActivityLifecycleCallbacks {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    private var activeActivities = 0

    /**
     * Whether the last stopped activity was stopped for a configuration change.
     */
    private var lastStopChangingConfigurations = false

    private val appTransitionObservers = mutableListOf<AppTransitionObserver>()
    private val activityTransitionObservers = mutableListOf<ActivityTransitionObserver>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        activityTransitionObservers.forEach { it.onActivityStart(activity) }
        // On rotation the old activity stops with the flag set, and the count drops to 0 with no
        // background event. The new instance then starts, the count goes to 1, and the still-set
        // flag suppresses the foreground event.
        activeActivities++
        if (activeActivities == 1 && !lastStopChangingConfigurations) {
            appTransitionObservers.forEach { it.onAppForegrounded() }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        activityTransitionObservers.forEach { it.onActivityStop(activity) }
        activeActivities--
        lastStopChangingConfigurations = activity.isChangingConfigurations
        // The flag keeps the value from the latest stop, so it also gates the next start check.
        if (activeActivities == 0 && !lastStopChangingConfigurations) {
            appTransitionObservers.forEach { it.onAppBackgrounded() }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Observers are called in registration order, and adding the same one twice means it is called
     * twice.
     */
    fun registerForAppTransitions(appTransitionObserver: AppTransitionObserver) {
        appTransitionObservers.add(appTransitionObserver)
    }

    fun registerForActivityTransitions(activityTransitionObserver: ActivityTransitionObserver) {
        activityTransitionObservers.add(activityTransitionObserver)
    }

    fun unregisterAppTransitionObserver(appTransitionObserver: AppTransitionObserver) {
        appTransitionObservers.remove(appTransitionObserver)
    }

    fun unregisterActivityTransitionObserver(activityTransitionObserver: ActivityTransitionObserver) {
        activityTransitionObservers.remove(activityTransitionObserver)
    }
}
