/*
 * Describes one mailing list by id and name, with its count, unsubscribed count and cleaned count.
 */
package com.lorroza.android.commerce.pos.api.settings

data class MailingListResponse(val id: String, val name: String, val count: Int, val unsubscribedCount: Int, val cleanedCount: Int)
