/*
 * Creates the internal parts of a feature client from the pieces passed in. The cacher takes the
 * known features, the in-memory cache and the store. The refresher takes the API client, the
 * policy, the store and the cacher. The retriever and the overrider share the cache and a
 * converter built from the adapter factories. The initializer and the retriever are memoized per
 * provider instance, so later calls return the first instance and ignore their new arguments. Each
 * of the other providers builds a new object on every call.
 */
package com.lorroza.android.features

import com.lorroza.android.features.api.FeatureApiClient
import com.lorroza.android.features.caching.FeatureInMemoryCache
import com.lorroza.android.features.caching.map.FreezingMapFeatureInMemoryCache
import com.lorroza.android.features.persistence.FeaturePersistentStore
import com.lorroza.android.features.refresh.FeatureRefreshPolicy
import com.lorroza.android.features.value.FeatureValueConverter
import com.lorroza.android.features.value.FeatureValueTypeAdapterFactory

/**
 * A standardized set of providers for the internal components of a feature client.
 */
internal class BuilderDependencyProvider {
    fun provideCacher(
            knownFeatures: Set<Feature<*>>,
            cache: FeatureInMemoryCache,
            store: FeaturePersistentStore
    ): FeatureClientCacher = FeatureClientCacher(knownFeatures, cache, store)

    /**
     * This must be a singleton.
     */
    @Volatile
    private var initializer: FeatureClientInitializer? = null

    fun provideInitializer(
            cacher: FeatureClientCacher
    ): FeatureClientInitializer = initializer ?: synchronized(this) {
        initializer ?: FeatureClientInitializer(cacher).also {
            initializer = it
        }
    }

    fun provideRefresher(
            client: FeatureApiClient,
            refreshPolicy: FeatureRefreshPolicy,
            store: FeaturePersistentStore,
            cacher: FeatureClientCacher
    ): FeatureClientRefresher = FeatureClientRefresher(client, refreshPolicy, store, cacher)

    /**
     * This must be a singleton.
     */
    @Volatile
    private var retriever: FeatureClientValueRetriever? = null

    fun provideValueRetriever(
            refresher: FeatureClientRefresher,
            cache: FeatureInMemoryCache,
            valueConverter: FeatureValueConverter
    ): FeatureClientValueRetriever = retriever ?: synchronized(this) {
        // Once this is set, later calls return the same retriever even when they pass a different
        // refresher, cache or converter.
        retriever ?: FeatureClientValueRetriever(refresher, cache, valueConverter).also {
            retriever = it
        }
    }

    fun provideValueOverrider(
            cache: FeatureInMemoryCache,
            store: FeaturePersistentStore,
            valueConverter: FeatureValueConverter
    ): FeatureClientValueOverrider = FeatureClientValueOverrider(cache, store, valueConverter)

    fun provideInMemoryCache(): FeatureInMemoryCache =
            FreezingMapFeatureInMemoryCache.Builder()
                    .build()

    fun provideValueConverter(factories: List<FeatureValueTypeAdapterFactory>): FeatureValueConverter =
            FeatureValueConverter(factories)
}
