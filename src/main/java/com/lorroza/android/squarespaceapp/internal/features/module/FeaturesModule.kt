/*
 * Builds the app-wide feature client and the set of features it knows about. The client is created
 * from the application, the API client, the known-feature set and the segment. It is initialized
 * before it is handed out, so anything that injects it gets a client that is already loaded.
 */
package com.lorroza.android.squarespaceapp.internal.features.module

import android.app.Application
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.internal.features.Experiments
import com.lorroza.android.squarespaceapp.internal.features.Features
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FeaturesModule {

    @Singleton
    @Provides
    fun providesFeatureClient(
        application: Application,
        client: ApiClient,
        knownFeatures: Set<@JvmSuppressWildcards Feature<*>>,
        segment: FeatureSegment,
        schedulerProvider: SchedulerProvider
    ): FeatureClient {
        val feat = FeatureClient.Builder.forDefaults(application, client)
            .withKnownFeatures(knownFeatures)
            .withSegment(segment)
            .build()

        // Blocks until the client has finished initializing
        feat.initialize()
            .subscribeOn(schedulerProvider.io)
            .blockingAwait()
        return feat
    }

    @Provides
    @Singleton
    fun provideKnownFeatures(): Set<Feature<*>> {
        // Set plus set yields a set, so a feature present in both collections appears once, by
        // equality.
        return Features.ALL + Experiments.ALL
    }
}
