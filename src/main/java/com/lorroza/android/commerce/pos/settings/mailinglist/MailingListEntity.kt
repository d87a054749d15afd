/*
 * One Room row per mailing list. A REPLACE insert with the same id overwrites the row.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mailing_lists")
data class MailingListEntity(
		@PrimaryKey
		val id: String,
		val websiteId: String,
		val name: String,
		val count: Int,
		val unsubscribedCount: Int,
		val cleanedCount: Int
)
