package com.lorroza.android.commerce.pos.settings.mailinglist

/**
 * websiteId ties each list to one website; the DAO queries and deletes lists by it.
 */
data class MailingListEntity(
		val id: String,
		val websiteId: String,
		val name: String,
		val count: Int,
		val unsubscribedCount: Int,
		val cleanedCount: Int
)
