/*
 * Dagger module that reads the common flags at injection time and provides each as a plain
 * Boolean.
 */
package com.lorroza.android.featureflag

import com.lorroza.android.features.FeatureClient
import dagger.Module
import dagger.Provides

@Module
class FeatureFlagModule {

    @Provides
    fun providesHoldoutQ12022FeatureFlag(featureClient: FeatureClient): Boolean {
        return featureClient.valueForFeature(
              CommonFeatureFlags.COMMERCE_HOLDOUT_Q1_2022_ENABLED)
    }

    @Provides
    fun providesCommerceRedesignCellsFeatureFlag(vetoableBooleanFeatureChecker: VetoableBooleanFeatureChecker): Boolean {
        // Yields true only when holdout is false and redesign is true; holdout true with redesign
        // true gives false, and the redesign flag is then never read.
        return vetoableBooleanFeatureChecker.isFeatureEnabled(
              CommonFeatureFlags.COMMERCE_REDESIGN_CELLS_ENABLED,
              CommonFeatureFlags.COMMERCE_HOLDOUT_Q1_2022_ENABLED)
    }

    @Provides
    fun providesCommerceSFSEmptyStateFeatureFlag(featureClient: FeatureClient): Boolean {
        return featureClient.valueForFeature(
              CommonFeatureFlags.COMMERCE_SFS_EMPTY_STATE_ENABLED)
    }
}
