package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.internal.features.Features
import javax.inject.Inject

/**
 * A flag on whether the simplified block drawer is enabled.
 */
class SimplifiedBlockDrawerFeatureFlag @Inject constructor(featureClient: FeatureClient) : BooleanFeatureFlag(featureClient) {
    /**
     * Which feature this flag reports; changing it points the flag at a different feature entry.
     */
    override val feature: EnumeratedFeature<Boolean> = Features.SIMPLIFIED_BLOCK_DRAWER_ENABLED
}
