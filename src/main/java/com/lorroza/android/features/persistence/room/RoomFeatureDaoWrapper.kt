/*
 * Adapts the Room feature DAO to the FeatureDao interface, converting between storage and domain
 * entities. Blocking writes are wrapped in Completables, so each write runs only when subscribed,
 * on the subscriber's thread.
 */
package com.lorroza.android.features.persistence.room

import com.lorroza.android.features.persistence.FeatureDao
import com.lorroza.android.features.persistence.FeatureEntity
import io.reactivex.Completable
import io.reactivex.Single

class RoomFeatureDaoWrapper(val featureDao: RoomFeatureDao) : FeatureDao {
  override fun getAll(): Single<List<FeatureEntity>> =
    featureDao.getAll()
      .map { it.map { feature -> feature.toFeatureEntity() } }

  /**
   * The list is captured at call time, but conversion and the insert only happen on subscription,
   * and again on each resubscription.
   */
  override fun insert(features: List<FeatureEntity>): Completable =
    Single.just(features)
      .map { features -> features.map { it.toRoomFeatureEntity() } }
      .flatMapCompletable { roomFeatures ->
        Completable.fromAction {
          featureDao.insert(roomFeatures)
        }
      }

  override fun delete(features: List<FeatureEntity>): Completable =
    Single.just(features)
      .map { features -> features.map { it.toRoomFeatureEntity() } }
      .flatMapCompletable { roomFeatures ->
        Completable.fromAction {
          featureDao.delete(roomFeatures)
        }
      }

  override fun clear(): Completable =
    Completable.fromAction {
      featureDao.clear()
    }

  /**
   * A missing row surfaces as the Single's error and passes through unchanged.
   */
  override fun findByNameAndUser(name: String, userId: String): Single<FeatureEntity> =
    featureDao.findByNameAndUser(name, userId).flatMap { Single.just(it.toFeatureEntity()) }
}
