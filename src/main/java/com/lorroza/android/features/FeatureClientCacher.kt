/*
 * Loads persisted feature values and overrides into the in-memory cache, skipping rows whose name
 * matches no known feature. Each public method maps the loaded list into the cache as a side
 * effect and discards the result, so the Completable finishes once caching is done. Load errors
 * pass through as errors.
 */
package com.lorroza.android.features

import com.lorroza.android.features.caching.FeatureInMemoryCache
import com.lorroza.android.features.persistence.FeatureEntity
import com.lorroza.android.features.persistence.FeatureOverrideEntity
import com.lorroza.android.features.persistence.FeaturePersistentStore

import io.reactivex.Completable

internal class FeatureClientCacher(
    internal val knownFeatures: Set<Feature<*>>,
    internal val cache: FeatureInMemoryCache,
    internal val store: FeaturePersistentStore
) {

  fun cacheFeatureValues(): Completable =
      store
          .featureDao
          .getAll()
          .map { cacheValues(knownFeatures, it) }
          .ignoreElement()

  fun cacheFeatureValueOverrides(): Completable =
      store
          .featureOverrideDao
          .getAll()
          .map { cacheOverrides(knownFeatures, it) }
          .ignoreElement()

  private fun cacheValues(
      features: Set<Feature<*>>,
      entities: List<FeatureEntity>
  ) {
    // Keyed by name; if two known features share a name, associateBy keeps the last one.
    val featureMap = features.associateBy { it.name }
    with(cache.featureCache) {
      // Only entities that belong to a known feature are cached.
      entities
          .asSequence()
          .filter { it.name in featureMap }
          .forEach {
            // Values are cached per user id, and getValue cannot miss because the filter above
            // kept only known names.
            setValue(it.userId, featureMap.getValue(it.name), it.value)
          }
    }
  }

  private fun cacheOverrides(
      features: Set<Feature<*>>,
      entities: List<FeatureOverrideEntity>
  ) {
    val featureMap = features.associateBy { it.name }
    with(cache.featureOverrideCache) {
      // Overrides carry no user id, so they are cached per feature only and apply to every user.
      entities
          .asSequence()
          .filter { it.name in featureMap }
          .forEach { setOverride(featureMap.getValue(it.name), it.value) }
    }
  }
}
