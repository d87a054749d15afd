package com.lorroza.android.featureflags

import com.lorroza.android.features.FeatureClient
import dagger.Module
import dagger.Provides

@Module
class FeatureFlagModule {

    /**
     * These providers are unscoped, so the client is queried again each time a Boolean is
     * injected.
     */
    @Provides
    fun providesUpdateNavViaBffFeatureFlag(featureClient: FeatureClient): Boolean {
        return featureClient.valueForFeature(
            feature = CommonFeatureFlags.UPDATE_NAV_USE_BFF,
            type = Boolean::class,
            defaultValue = false
        )
    }

    @Provides
    fun providesMobileWebPages70FeatureFlag(featureClient: FeatureClient): Boolean {
        return featureClient.valueForFeature(
            feature = CommonFeatureFlags.MOBILE_WEB_PAGES_7_0_ENABLED,
            type = Boolean::class,
            defaultValue = false
        )
    }

    /**
     * defaultValue false is passed here although MORE_TAB_PAGES_ENABLED declares default true.
     */
    @Provides
    fun providesMoreTabPagesFeatureFlag(featureClient: FeatureClient): Boolean {
        return featureClient.valueForFeature(
            feature = CommonFeatureFlags.MORE_TAB_PAGES_ENABLED,
            type = Boolean::class,
            defaultValue = false
        )
    }

}
