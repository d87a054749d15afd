/*
 * Exposes the Room database as a FeaturePersistentStore. Each DAO wrapper is built on first
 * access, and the same instance is reused afterwards.
 */
package com.lorroza.android.features.persistence.room

import com.lorroza.android.features.persistence.FeaturePersistentStore

class RoomFeatureDatabaseWrapper(val database: RoomFeatureDatabase) : FeaturePersistentStore {
  override val featureDao by lazy { RoomFeatureDaoWrapper(database.featureDao()) }
  override val featureOverrideDao by lazy { RoomFeatureOverrideDaoWrapper(database.featureOverrideDao()) }
}
