/*
 * Room data access for the achievement table, with suspend calls that read all rows, insert a
 * batch and delete every row.
 */
package com.lorroza.android.siteconfig.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorroza.android.siteconfig.datamodel.AchievementEntity

@Dao
interface AchievementStoreDao {

  @Query("SELECT * FROM achievement")
  suspend fun getAll(): List<AchievementEntity>

  /**
   * Rows whose key already exists are skipped, so the stored copy is kept.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insertAll(achievements: List<AchievementEntity>)

  @Query("DELETE FROM achievement")
  suspend fun clear()
}
