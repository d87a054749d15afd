package com.lorroza.android.commerce.external.api.model.order

/**
 * An order invoice.
 * @param html the HTML of the order invoice
 */
data class CommerceOrderInvoice(val html: String)
