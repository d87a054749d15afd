/*
 * Declares the boolean feature switches for the asset area, each built from a key, a description,
 * a category and a default value.
 */
package com.lorroza.android.asset.features

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory

object AssetManagementFeatures {
    val ASSET_MANAGER_FEATURE_FLAG = EnumeratedFeature.forBoolean(
        "AssetManagerFeatureFlag",
        "Whether the Asset Manager and related functionality is visible",
        FeatureCategory.FEATURES,
        true
    )

    val ASSET_DROP_FEATURE_FLAG = EnumeratedFeature.forBoolean(
        "AssetDropFeatureFlag",
        "Whether images can be dropped into the app from another device",
        FeatureCategory.FEATURES,
        false
    )

    val ASSET_DROP_USE_MOCK_SERVER = EnumeratedFeature.forBoolean(
        "AssetDropUseMockServer",
        "Whether asset drop calls go to the mock server",
        FeatureCategory.FEATURES,
        false
    )

    /**
     * linkedSetOf keeps insertion order, so anything iterating ALL sees the manager flag first,
     * then the drop flag, then the mock-server flag.
     */
    val ALL: Set<Feature<*>> = linkedSetOf(
        ASSET_MANAGER_FEATURE_FLAG,
        ASSET_DROP_FEATURE_FLAG,
        ASSET_DROP_USE_MOCK_SERVER
    )
}
