package com.lorroza.android.commerce.business.crm

import com.lorroza.android.commerce.tracking.TrackerObjectType

/**
 * Object types attached to customer tracking events.
 */
object CustomerObjectType {
    val SCREEN = TrackerObjectType("screen")
    val NOTE = TrackerObjectType("note")
    val CUSTOMERS = TrackerObjectType("customers")
}
