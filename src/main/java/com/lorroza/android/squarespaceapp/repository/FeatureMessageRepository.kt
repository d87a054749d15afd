/*
 * Tracks which feature messages the user has dismissed and which message id was read last.
 * Dismissed ids are stored as entities through the DAO, while the last-read id is a single value
 * in general preferences, so the two are read and written separately.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.squarespaceapp.db.featuresmessaging.HiddenFeatureMessageDao
import com.lorroza.android.squarespaceapp.db.featuresmessaging.HiddenFeatureMessageEntity
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureMessageRepository @Inject constructor(
    private val hiddenFeatureMessageDao: HiddenFeatureMessageDao,
    private val generalPrefs: GeneralPrefs
) {
    fun getHiddenFeatureMessages(): Maybe<List<HiddenFeatureMessageEntity>> {
        return hiddenFeatureMessageDao.getAll()
    }

    fun hideFeatureMessage(messageId: String) {
        hiddenFeatureMessageDao.insert(HiddenFeatureMessageEntity(messageId))
    }

    fun getLastMessageIdRead(): String? {
        return generalPrefs.lastFeatureMessageIdRead
    }

    fun updateLastMessageIdRead(messageId: String) {
        generalPrefs.lastFeatureMessageIdRead = messageId
    }
}
