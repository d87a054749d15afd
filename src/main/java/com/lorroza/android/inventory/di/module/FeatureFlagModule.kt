/*
 * Exposes the image picker feature flag as an injectable Boolean read from the FeatureClient.
 */
package com.lorroza.android.inventory.di.module

import com.lorroza.android.features.FeatureClient
import com.lorroza.android.inventory.features.InventoryFeatures

import dagger.Module
import dagger.Provides

@Module
class FeatureFlagModule {

    /**
     * The Boolean binding has no qualifier, so every unqualified Boolean injected from this
     * component gets this flag; false is passed as the third argument.
     */
    @Provides
    fun providesImagePickerFeatureFlag(featureClient: FeatureClient): Boolean {
        return featureClient.valueForFeature(
            InventoryFeatures.IMAGE_PICKER_FEATURE_FLAG,
            Boolean::class,
            false,
        )
    }
}
