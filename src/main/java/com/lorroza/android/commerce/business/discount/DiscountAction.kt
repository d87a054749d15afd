/*
 * Tracker action constants for discount events, each wrapping a fixed string: create, edit,
 * delete, share.
 */
package com.lorroza.android.commerce.business.discount

import com.lorroza.android.commerce.tracking.TrackerAction

internal object DiscountAction {
    @JvmField val CREATE = TrackerAction("create")
    @JvmField val EDIT = TrackerAction("edit")
    @JvmField val DELETE = TrackerAction("delete")
    @JvmField val SHARE = TrackerAction("share")
}
