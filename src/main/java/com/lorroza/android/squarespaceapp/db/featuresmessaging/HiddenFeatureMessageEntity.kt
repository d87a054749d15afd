package com.lorroza.android.squarespaceapp.db.featuresmessaging

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per feature message the user has hidden, keyed by the message id.
 */
@Entity(tableName = HiddenFeatureMessageEntity.TABLE_NAME)
data class HiddenFeatureMessageEntity(@PrimaryKey val id: String) {
    companion object {
        const val TABLE_NAME = "hiddenFeatureMessages"
    }
}
