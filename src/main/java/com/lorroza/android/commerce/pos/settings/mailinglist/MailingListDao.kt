/*
 * Room access to the mailing lists and the per-website settings row. Both inserts use REPLACE, so
 * a row with an existing primary key is overwritten.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class MailingListDao {

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(entities: List<MailingListEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(entity: MailingListSettingsEntity)

	/**
	 * The Flowable emits again whenever the mailing_lists table changes.
	 */
	@Query("SELECT * FROM mailing_lists WHERE websiteId = :websiteId")
	abstract fun observeMailingListsForWebsiteId(websiteId: String): Flowable<List<MailingListEntity>>

	@Query("DELETE FROM mailing_lists WHERE websiteId = :websiteId")
	abstract fun deleteMailingListsForWebsiteId(websiteId: String)

	@Query("SELECT * FROM mailing_list_settings WHERE websiteId = :websiteId")
	abstract fun observeMailingListSettingsForWebsiteId(websiteId: String): Flowable<MailingListSettingsEntity>

	/**
	 * This is the one-shot form of the query above. The Maybe completes without a value when the
	 * website has no settings row.
	 */
	@Query("SELECT * FROM mailing_list_settings WHERE websiteId = :websiteId")
	abstract fun getMailingListSettings(websiteId: String): Maybe<MailingListSettingsEntity>

}
