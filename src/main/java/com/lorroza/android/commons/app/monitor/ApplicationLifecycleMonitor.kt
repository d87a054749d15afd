package com.lorroza.android.commons.app.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * This class detects when the app as a whole is brought to the foreground or placed in the
 * background (and not when individual Activities come and go). See `SessionManager` for
 * example usage where this is used.
 */
class ApplicationLifecycleMonitor(application: Application): Application.ActivityLifecycleCallbacks {

    /**
     * Only activities started after construction are counted; ones already running never call
     * onActivityStarted here.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * This counts activities started and not yet stopped; 0 means none is visible.
     */
    private var activeActivities: Int = 0

    private var lastStopChangingConfigurations: Boolean = false

    private val appTransitionObservers: ArrayList<AppTransitionObserver> = arrayListOf()
    private val activityTransitionObservers: ArrayList<ActivityTransitionObserver> = arrayListOf()

    override fun onActivityStarted(activity: Activity) {
        activityTransitionObservers.forEach { activityTransitionObserver ->
            activityTransitionObserver.onActivityStart(activity)
        }
        // The foreground event fires only when the count reaches 1 and the last stop was not part
        // of a configuration change.
        activeActivities++
        if (activeActivities == 1 && !lastStopChangingConfigurations) {
            appTransitionObservers.forEach { appTransitionObserver ->
                appTransitionObserver.onAppForegrounded()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        activityTransitionObservers.forEach { activityTransitionObserver ->
            activityTransitionObserver.onActivityStop(activity)
        }
        // A stop during a configuration change reports no background event, even when the count
        // reaches 0.
        activeActivities--
        lastStopChangingConfigurations = activity.isChangingConfigurations
        if (activeActivities == 0 && !lastStopChangingConfigurations) {
            appTransitionObservers.forEach { appTransitionObserver ->
                appTransitionObserver.onAppBackgrounded()
            }
        }
    }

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

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
