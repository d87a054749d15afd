/*
 * Holds six TrackerMode constants, each wrapping one fixed lowercase string and built once when
 * the singleton is first used.
 */
package com.lorroza.android.commerce.pos.tracking

import com.lorroza.android.commerce.tracking.TrackerMode

object PosMode {
    val LAYOUT_GRID = TrackerMode("layout-grid")
    val LAYOUT_LIST = TrackerMode("layout-list")
    val ENABLED = TrackerMode("enabled")
    val DISABLED = TrackerMode("disabled")
    val MAP = TrackerMode("map")
    val SEARCH = TrackerMode("search")
}
