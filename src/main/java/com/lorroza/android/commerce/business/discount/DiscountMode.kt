/*
 * Tracker mode constants that tell whether a discount is being added or edited.
 */
package com.lorroza.android.commerce.business.discount

import com.lorroza.android.commerce.tracking.TrackerMode

internal object DiscountMode {
    @JvmField val ADD = TrackerMode("add")
    @JvmField val EDIT = TrackerMode("edit")
}
