/*
 * Binds the toolbar-date flag as a plain Boolean under its qualifier. The provider is unscoped, so
 * each injection gets the value read at that moment and keeps it unchanged.
 */
package com.lorroza.android.analytics.features

import com.lorroza.android.analytics.features.flags.AnalyticsDateInToolbarFeatureFlag
import com.lorroza.android.features.FeatureClient

import dagger.Module
import dagger.Provides

@Module
class FeatureFlagModule {

    @Provides
    @AnalyticsDateInToolbarFeatureFlag
    fun providesAnalyticsDateInToolbarFeatureFlag(featureClient: FeatureClient) : Boolean {
        return featureClient.valueForFeature(AnalyticsFeatures.ANALYTICS_DATE_IN_TOOLBAR, Boolean::class, false)
    }
}
