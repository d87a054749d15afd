/*
 * Sets and clears local feature value overrides, keeping the persistent store and the in-memory
 * override cache in step. Setting converts the value to a string key, inserts one override row,
 * then writes the cache. Clearing empties the store, then the cache. Store writes come first, so a
 * failed store write leaves the cache untouched. Each chain wraps its error in its own exception
 * type.
 */
package com.lorroza.android.features

import com.lorroza.android.features.caching.FeatureInMemoryCache
import com.lorroza.android.features.persistence.FeatureOverrideEntity
import com.lorroza.android.features.persistence.FeaturePersistentStore
import com.lorroza.android.features.value.FeatureValueConverter

import io.reactivex.Completable
import io.reactivex.Single

internal class FeatureClientValueOverrider(
    internal val cache: FeatureInMemoryCache,
    internal val store: FeaturePersistentStore,
    internal val valueConverter: FeatureValueConverter
) {

  /**
   * Attempts to persist the provided value for the requested feature.
   *
   * Upon successfully persisting, it immediately updates the in memory cache with the provided
   * value.
   */
  fun <V : Any> overrideFeatureValue(feature: Feature<*>, value: V): Completable {
    // Starting from Single.just keeps conversion failures inside the stream, so they are wrapped
    // like persistence errors.
    return Single.just(value)
        .map { valueConverter.valueToValueKey(it) }
        .flatMapCompletable {
          persistOverride(feature, it).andThen(cacheOverride(feature, it))
        }.onErrorResumeNext { Completable.error(FeatureClientValueOverrideException(it)) }
  }

  private fun persistOverride(feature: Feature<*>, valueKey: String): Completable {
    return Single.just(valueKey)
        .map { FeatureOverrideEntity(feature.name, it) }
        .map { listOf(it) }
        .flatMapCompletable { store.featureOverrideDao.insert(it) }
  }

  private fun cacheOverride(feature: Feature<*>, valueKey: String): Completable {
    // fromCallable delays the cache update until subscription, so nothing changes unless the
    // returned Completable is subscribed.
    return Completable.fromCallable { cache.featureOverrideCache.setOverride(feature, valueKey) }
  }

  fun clearAllFeatureValueOverrides(): Completable {
    // The cache is cleared only after the store clear completes, which avoids an emptied cache
    // over still-stored overrides.
    return persistClear()
        .andThen(cacheClear())
        .onErrorResumeNext { Completable.error(FeatureClientClearValueOverridesException(it)) }
  }

  private fun persistClear(): Completable {
    return store.featureOverrideDao.clear()
  }

  private fun cacheClear(): Completable {
    return Completable.fromCallable { cache.featureOverrideCache.clear() }
  }
}
