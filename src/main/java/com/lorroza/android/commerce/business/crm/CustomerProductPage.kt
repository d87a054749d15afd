package com.lorroza.android.commerce.business.crm

import com.lorroza.android.commerce.tracking.TrackerProductPage

/**
 * Page identifiers reported with customer tracking events, one per screen.
 */
object CustomerProductPage {

    val CUSTOMERS_LIST = TrackerProductPage("customers-list")
    val CUSTOMER_DETAILS = TrackerProductPage("customer-details")
    val CUSTOMER_ORDERS = TrackerProductPage("customer-orders")
    val CUSTOMER_NOTES = TrackerProductPage("customer-notes")
}
