/*
 * Adapts the Room override DAO to FeatureOverrideDao, mirroring the feature wrapper. Reads map
 * each row to the domain entity. Writes convert the list, then run the blocking DAO call inside
 * Completable.fromAction, so nothing touches the database until subscription.
 */
package com.lorroza.android.features.persistence.room

import com.lorroza.android.features.persistence.FeatureOverrideDao
import com.lorroza.android.features.persistence.FeatureOverrideEntity
import io.reactivex.Completable
import io.reactivex.Single

class RoomFeatureOverrideDaoWrapper(val featureOverrideDao: RoomFeatureOverrideDao) : FeatureOverrideDao {
  override fun getAll(): Single<List<FeatureOverrideEntity>> =
    featureOverrideDao.getAll()
      .map { it.map { roomOverride -> roomOverride.toFeatureOverrideEntity() } }

  /**
   * Conversion keeps only name and value.
   */
  override fun insert(overrides: List<FeatureOverrideEntity>): Completable =
    Single.just(overrides)
      .map { it.map { override -> override.toRoomFeatureOverrideEntity() } }
      .flatMapCompletable { roomOverrides ->
        Completable.fromAction {
          featureOverrideDao.insert(roomOverrides)
        }
      }

  override fun delete(overrides: List<FeatureOverrideEntity>): Completable =
    Single.just(overrides)
      .map { it.map { override -> override.toRoomFeatureOverrideEntity() } }
      .flatMapCompletable { roomOverrides ->
        Completable.fromAction {
          featureOverrideDao.delete(roomOverrides)
        }
      }

  /**
   * Wipes every override row when subscribed, and each subscription repeats the delete.
   */
  override fun clear(): Completable = Completable.fromAction {
    featureOverrideDao.clear()
  }
}
