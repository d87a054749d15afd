/*
 * Room access to the site_config table, keyed by site_id. The same table can be read or written
 * through blocking calls, RxJava types or suspend calls.
 */
package com.lorroza.android.siteconfig.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorroza.android.siteconfig.datamodel.SiteConfigEntity
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface SiteConfigDao {

  /**
   * REPLACE overwrites any row with the same key instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(siteLayoutEntitySite: SiteConfigEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertConfig(siteLayoutEntitySite: SiteConfigEntity)

  @Update
  fun update(siteLayoutEntitySite: SiteConfigEntity)

  @Query("DELETE FROM site_config")
  fun clear()

  /**
   * The Maybe completes empty when no row matches the site id.
   */
  @Query("SELECT * FROM site_config WHERE site_id=:siteId")
  fun get(siteId: String): Maybe<SiteConfigEntity>

  @Query("SELECT * FROM site_config WHERE site_id=:siteId")
  suspend fun getConfig(siteId: String): SiteConfigEntity?

  @Delete
  fun delete(siteLayoutEntitySite: SiteConfigEntity)

  /**
   * The Flowable emits again each time the site_config table changes.
   */
  @Query("SELECT * FROM site_config WHERE site_id=:siteId")
  fun asFlowable(siteId: String): Flowable<SiteConfigEntity>
}
