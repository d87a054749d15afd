/*
 * Pairs a value cache with an override cache; the nested Builder takes both from a provider.
 */
package com.lorroza.android.features.caching.map

import com.lorroza.android.features.caching.FeatureCache
import com.lorroza.android.features.caching.FeatureInMemoryCache
import com.lorroza.android.features.caching.FeatureOverrideCache

class FreezingMapFeatureInMemoryCache(
        override val featureCache: FeatureCache,
        override val featureOverrideCache: FeatureOverrideCache
) : FeatureInMemoryCache {

    class Builder(internal val dependencies: BuilderDependencyProvider) {
        /**
         * Uses the single provider held by the companion object, so every Builder made this way
         * yields holders that share the same two caches.
         */
        constructor(): this(DEPENDENCIES)

        fun build(): FreezingMapFeatureInMemoryCache {
            return FreezingMapFeatureInMemoryCache(
                    featureCache = dependencies.provideFeatureCache(),
                    featureOverrideCache = dependencies.provideFeatureOverrideCache()
            )
        }

        companion object {
            private val DEPENDENCIES = BuilderDependencyProvider()
        }
    }

}
