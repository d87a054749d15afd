/*
 * Maps feature and override entities between the domain and Room forms, field by field. Arguments
 * are positional: FeatureEntity takes segmentName second while RoomFeatureEntity takes it last, so
 * a reorder in either must be mirrored here.
 */
package com.lorroza.android.features.persistence.room

import com.lorroza.android.features.persistence.FeatureEntity
import com.lorroza.android.features.persistence.FeatureOverrideEntity

fun FeatureEntity.toRoomFeatureEntity(): RoomFeatureEntity =
  RoomFeatureEntity(userId, name, value, segmentName)

fun RoomFeatureEntity.toFeatureEntity(): FeatureEntity =
  FeatureEntity(userId, segmentName, name, value)

fun FeatureOverrideEntity.toRoomFeatureOverrideEntity(): RoomFeatureOverrideEntity =
  RoomFeatureOverrideEntity(name, value)

fun RoomFeatureOverrideEntity.toFeatureOverrideEntity(): FeatureOverrideEntity =
  FeatureOverrideEntity(name, value)
