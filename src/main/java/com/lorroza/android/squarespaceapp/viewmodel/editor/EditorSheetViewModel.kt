package com.lorroza.android.squarespaceapp.viewmodel.editor

/**
 * Throttle interval for drag updates; the unit follows the throttling call.
 */
private const val DRAG_THROTTLE_INTERVAL = 100L
