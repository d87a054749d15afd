/*
 * Supplies fallback components for building a feature client: an empty set of known features, a
 * segment created from null, a Praetor API client wrapping the given ApiClient, a Room-backed
 * persistent store built from a Context, a bi-hourly refresh limit, and the shared default value
 * adapter factories. Only the API client and the store take arguments, so a caller needs an
 * ApiClient and a Context before asking for those two.
 */
package com.lorroza.android.features

import android.content.Context

import com.lorroza.android.features.api.FeatureApiClient
import com.lorroza.android.features.api.praetor.PraetorFeatureApiClient
import com.lorroza.android.features.persistence.FeaturePersistentStore
import com.lorroza.android.features.persistence.room.RoomFeaturePersistentStore
import com.lorroza.android.features.refresh.FeatureRefreshLimit
import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.features.segmentation.StableFeatureSegment
import com.lorroza.android.features.value.FeatureValueTypeAdapterDefaults
import com.lorroza.android.features.value.FeatureValueTypeAdapterFactory
import com.lorroza.android.squarespaceapi.ApiClient

/**
 * A standardized set of default providers for ubiquitous components when building a feature client.
 */
internal class BuilderDefaultProvider {
    fun provideKnownFeatures(): Set<Feature<*>> = setOf()

    fun provideSegment(): FeatureSegment = StableFeatureSegment(null)

    fun provideApiClient(
            client: ApiClient
    ): FeatureApiClient = PraetorFeatureApiClient.Builder()
            .withSquarespaceClient(client)
            .build()

    fun providePersistentStore(
            context: Context
    ): FeaturePersistentStore = RoomFeaturePersistentStore.Builder()
            .withContext(context)
            .build()

    fun provideRefreshLimit(): FeatureRefreshLimit = FeatureRefreshLimit.BI_HOURLY

    fun provideValueAdapterFactories(): List<FeatureValueTypeAdapterFactory> =
            FeatureValueTypeAdapterDefaults.factories
}
