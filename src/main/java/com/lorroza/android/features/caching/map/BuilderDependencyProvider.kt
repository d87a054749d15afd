/*
 * Lazily creates one cache of each kind and returns the same instance on every call, so callers
 * that share a provider also share its caches.
 */
package com.lorroza.android.features.caching.map

class BuilderDependencyProvider {
    private val featureCache by lazy { FreezingMapFeatureCache() }
    private val featureOverrideCache by lazy { MapFeatureOverrideCache() }

    fun provideFeatureCache(): FreezingMapFeatureCache {
        return featureCache
    }

    fun provideFeatureOverrideCache(): MapFeatureOverrideCache {
        return featureOverrideCache
    }
}
