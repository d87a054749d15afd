/*
 * Installed in the singleton component, this module reads feature values from FeatureClient and
 * exposes each one as a Boolean binding under its own qualifier. Both providers pass false as the
 * last argument to valueForFeature.
 */
package com.lorroza.android.squarespaceapp.di.module

import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.di.MobileV7ForSiteVersion71FeatureFlag
import com.lorroza.android.squarespaceapp.di.PosInGetStartedSheetFeatureFlag
import com.lorroza.android.squarespaceapp.internal.features.Features

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagModule {

    /**
     * This provider is unscoped, so FeatureClient is queried again on each injection rather than
     * once.
     */
    @Provides
    @PosInGetStartedSheetFeatureFlag
    fun providesPosInGetStartedSheetFeatureFlag(featureClient: FeatureClient): Boolean =
        featureClient.valueForFeature(Features.POS_IN_GET_STARTED_SHEET_ENABLED, Boolean::class, false)


    /**
     * This provider follows the same pattern, with its own feature key and qualifier.
     */
    @Provides
    @MobileV7ForSiteVersion71FeatureFlag
    fun providesMobileV7ForSiteVersion71FeatureFlag(featureClient: FeatureClient): Boolean =
        featureClient.valueForFeature(Features.MOBILEV7_SITE_VERSION_7_1_ENABLED, Boolean::class, false)
}
