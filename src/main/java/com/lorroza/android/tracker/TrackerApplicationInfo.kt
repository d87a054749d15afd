package com.lorroza.android.tracker

import com.lorroza.android.commons.app.ApplicationInfo

/**
 * Provides tracker specific application information that is shared with the Tracker.
 *
 * @property [applicationInfo] The [applicationInfo] of the current application.
 * @property [trackerAppLabel] The app label within the scope the tracker platform should use.
 */
data class TrackerApplicationInfo(val applicationInfo: ApplicationInfo, val trackerAppLabel: String) {
    /**
     * Maps an [ApplicationInfo] to a [TrackerApplicationInfo], falling back to the app label of
     * [applicationInfo] as a default for [trackerAppLabel].
     */
    constructor(applicationInfo: ApplicationInfo) : this(applicationInfo = applicationInfo, trackerAppLabel = applicationInfo.appLabel)
}
