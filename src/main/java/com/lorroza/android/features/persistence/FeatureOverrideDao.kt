/*
 * Reactive access to stored overrides, with bulk reads, inserts, deletes and clearing but no
 * lookup by name.
 */
package com.lorroza.android.features.persistence

import io.reactivex.Completable
import io.reactivex.Single

interface  FeatureOverrideDao {

    fun getAll(): Single<List<FeatureOverrideEntity>>

    fun insert(overrides: List<FeatureOverrideEntity>): Completable

    fun delete(overrides: List<FeatureOverrideEntity>): Completable

    fun clear(): Completable
}
