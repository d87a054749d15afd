/*
 * Copies an API mailing list response into a Room entity and tags it with the website id.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import com.lorroza.android.commerce.pos.api.settings.MailingListResponse
import javax.inject.Inject

class MailingListEntityConverter @Inject constructor() {

	/**
	 * The fields are passed by position, so their order must match the MailingListEntity
	 * constructor.
	 */
	fun convertToEntity(mailingListResponse: MailingListResponse, websiteId: String): MailingListEntity {
		with(mailingListResponse) {
			return MailingListEntity(
					id,
					websiteId,
					name,
					count,
					unsubscribedCount,
					cleanedCount)
		}
	}

}
