package com.lorroza.android.asset.features

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory

/**
 * The flag defaults to true, so the Asset Manager is visible unless this flag is turned off.
 */
object AssetManagementFeatures {
    val ASSET_MANAGER_FEATURE_FLAG = EnumeratedFeature.forBoolean(
        "AssetManagerFeatureFlag",
        "Whether the Asset Manager and related functionality is visible",
        FeatureCategory.FEATURES,
        true
    )

    /**
     * linkedSetOf keeps declaration order. A flag left out of this set is not part of ALL.
     */
    val ALL: Set<Feature<*>> = linkedSetOf(
        ASSET_MANAGER_FEATURE_FLAG
    )
}
