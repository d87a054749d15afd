/*
 * Reactive access to stored feature rows, where reads emit a Single and writes emit a Completable
 * that signals completion without a value.
 */
package com.lorroza.android.features.persistence

import io.reactivex.Completable
import io.reactivex.Single

interface FeatureDao {
    fun getAll(): Single<List<FeatureEntity>>

    fun findByNameAndUser(name: String, userId: String): Single<FeatureEntity>

    fun insert(features: List<FeatureEntity>): Completable

    fun delete(features: List<FeatureEntity>): Completable

    fun clear(): Completable
}
