package com.lorroza.android.commerce.common.launch

import com.lorroza.android.commerce.common.config.BuildConfigProvider

class LaunchTypeTracker(
    private val configurationProvider: BuildConfigProvider,
    private val store: LaunchTypeStore,
    private val preTrackerChecker: LaunchTypePreTrackerChecker,
) {
    private lateinit var launchTypeInternal: LaunchType

    private val hasOnAppCreateBeenCalled: Boolean get() = ::launchTypeInternal.isInitialized

    /**
     * If this throws before onAppCreate, lazy stays uninitialized and a later access retries;
     * after success the value is cached.
     */
    val launchType: LaunchType by lazy {
        if (!hasOnAppCreateBeenCalled) throw IllegalStateException("onAppCreate must be called prior to using LaunchTypeTracker")
        launchTypeInternal
    }

    fun onAppCreate() {
        // Only the first onAppCreate() call determines the launch type.
        if (hasOnAppCreateBeenCalled) return

        // Must be read before the store is overwritten below, or every launch would look
        // unchanged.
        val lastSeenVersionCode = store.previousVersionCode

        val versionCode = configurationProvider.versionCode

        // If we're here, then onAppCreate has not run before

        // Let's store the version right now, so we don't have to worry about it slipping through a chink in our
        // if-else trees.
        store.previousVersionCode = versionCode

        // For example, stored 41 and current 42 gives FIRST_AFTER_UPDATE, stored 42 gives NORMAL,
        // and stored 0 falls through to the pre-tracker check.
        launchTypeInternal = if (lastSeenVersionCode != 0) {
            // In this case, it's not the first launch for this user; let's see if the version code for this
            // has changed since the last seen version.
            if (lastSeenVersionCode != versionCode) {
                // This is the first launch after an update
                LaunchType.FIRST_AFTER_UPDATE
            } else {
                LaunchType.NORMAL
            }
        } else {
            // No version has been stored yet. If the app ran before launch type tracking existed, this launch
            // is classified as an update rather than a fresh install.
            val hasAppLaunchWithAnalyticsBeforeLaunchTypeTracking =
                preTrackerChecker.doesAppPredateLaunchTypeTracker

            // The stored version is already written, so the next launch of the same version is
            // NORMAL.
            if (hasAppLaunchWithAnalyticsBeforeLaunchTypeTracking) {
                // This is the first launch after an update from an app version without LaunchTypeTracker
                LaunchType.FIRST_AFTER_UPDATE
            } else {
                // This is a true first launch (likely a fresh install)
                LaunchType.FIRST_AFTER_INSTALL
            }
        }
    }
}
