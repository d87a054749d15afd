package com.lorroza.android.commerce.business.crm

import com.lorroza.android.commerce.tracking.TrackerAction

/**
 * Tracking action values for customer events.
 */
object CustomerAction {
    val CREATE = TrackerAction("create")
    val SEARCH = TrackerAction("search")
}
