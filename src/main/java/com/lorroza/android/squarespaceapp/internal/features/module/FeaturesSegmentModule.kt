/*
 * Supplies the FeatureSegment the feature client is built with, using FeatureSegmentProvider as
 * one shared instance for the graph.
 */
package com.lorroza.android.squarespaceapp.internal.features.module

import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.squarespaceapp.internal.features.FeatureSegmentProvider
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface FeaturesSegmentModule {
    @Singleton
    @Binds
    fun bindFeatureSegment(provider: FeatureSegmentProvider): FeatureSegment
}
