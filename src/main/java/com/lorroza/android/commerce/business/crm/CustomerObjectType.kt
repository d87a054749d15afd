/*
 * Tracker object-type values naming the customer screen, note and customer list targets.
 */
package com.lorroza.android.commerce.business.crm

import com.lorroza.android.commerce.tracking.TrackerObjectType

object CustomerObjectType {
    @JvmField val SCREEN = TrackerObjectType("screen")
    @JvmField val NOTE = TrackerObjectType("note")
    @JvmField val CUSTOMERS = TrackerObjectType("customers")
}
