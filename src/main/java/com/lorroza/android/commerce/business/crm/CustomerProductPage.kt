/*
 * Tracker page values identifying the four customer screens: list, details, orders and notes.
 */
package com.lorroza.android.commerce.business.crm

import com.lorroza.android.commerce.tracking.TrackerProductPage

object CustomerProductPage {

    @JvmField val CUSTOMERS_LIST = TrackerProductPage("customers-list")
    @JvmField val CUSTOMER_DETAILS = TrackerProductPage("customer-details")
    @JvmField val CUSTOMER_ORDERS = TrackerProductPage("customer-orders")
    @JvmField val CUSTOMER_NOTES = TrackerProductPage("customer-notes")
}
