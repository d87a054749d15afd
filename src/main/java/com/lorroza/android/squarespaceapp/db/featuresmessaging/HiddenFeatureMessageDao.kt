/*
 * Room access for hidden feature message rows: storing one row and reading all stored rows.
 */
package com.lorroza.android.squarespaceapp.db.featuresmessaging

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface HiddenFeatureMessageDao {

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: HiddenFeatureMessageEntity)

    @Query("SELECT * FROM ${HiddenFeatureMessageEntity.TABLE_NAME}")
    fun getAll(): Maybe<List<HiddenFeatureMessageEntity>>
}
