package com.lorroza.android.commerce.pos.settings.mailinglist

import io.reactivex.Flowable
import io.reactivex.Maybe

abstract class MailingListDao {

	abstract fun insert(entities: List<MailingListEntity>)

	abstract fun insert(entity: MailingListSettingsEntity)

	/**
	 * Keeps emitting as the stored lists for the website change.
	 */
	abstract fun observeMailingListsForWebsiteId(websiteId: String): Flowable<List<MailingListEntity>>

	abstract fun deleteMailingListsForWebsiteId(websiteId: String)

	abstract fun observeMailingListSettingsForWebsiteId(websiteId: String): Flowable<MailingListSettingsEntity>

	/**
	 * One-shot read. The Maybe may complete with no value, so callers must handle that case.
	 */
	abstract fun getMailingListSettings(websiteId: String): Maybe<MailingListSettingsEntity>

}
