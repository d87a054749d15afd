/*
 * Hilt module in the singleton component that exposes three CommonFeatureFlags values as Boolean
 * bindings. Each binding is read from FeatureClient when Dagger resolves it. The qualifier
 * annotations keep the three bindings apart, since all of them have the same Boolean type.
 */
package com.lorroza.android.featureflags

import com.lorroza.android.features.FeatureClient
import com.lorroza.android.featureflags.annotations.MobileWebPages70FeatureFlag
import com.lorroza.android.featureflags.annotations.MoreTabPagesFeatureFlag
import com.lorroza.android.featureflags.annotations.UpdateNavViaBffFeatureFlag
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagModule {

    /**
     * This method has no scope annotation, so Dagger calls it on every injection. Each call asks
     * FeatureClient again rather than reusing an earlier value.
     */
    @Provides
    @UpdateNavViaBffFeatureFlag
    fun providesUpdateNavViaBffFeatureFlag(featureClient: FeatureClient): Boolean {
        // type = Boolean::class sets the value type that the client returns for this flag.
        return featureClient.valueForFeature(
            feature = CommonFeatureFlags.UPDATE_NAV_USE_BFF,
            type = Boolean::class
        )
    }

    @Provides
    @MobileWebPages70FeatureFlag
    fun providesMobileWebPages70FeatureFlag(featureClient: FeatureClient): Boolean {
        return featureClient.valueForFeature(
            feature = CommonFeatureFlags.MOBILE_WEB_PAGES_7_0_ENABLED,
            type = Boolean::class
        )
    }

    /**
     * Falls back to the default that MORE_TAB_PAGES_ENABLED declares (true).
     */
    @Provides
    @MoreTabPagesFeatureFlag
    fun providesMoreTabPagesFeatureFlag(featureClient: FeatureClient): Boolean {
        return featureClient.valueForFeature(
            feature = CommonFeatureFlags.MORE_TAB_PAGES_ENABLED,
            type = Boolean::class
        )
    }

}
