/*
 * Action names kept as compile-time strings, not TrackerAction wrappers.
 */
package com.lorroza.android.inventory.legacy.tracking

object ProductTrackerActions {
    const val ACTION_ADD = "add"
}
