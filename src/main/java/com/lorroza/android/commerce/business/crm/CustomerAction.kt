/*
 * Tracker action values for customer screens, wrapping the strings "create" and "search".
 */
package com.lorroza.android.commerce.business.crm

import com.lorroza.android.commerce.tracking.TrackerAction

object CustomerAction {
    @JvmField val CREATE = TrackerAction("create")
    @JvmField val SEARCH = TrackerAction("search")
}
