/*
 * Boolean flag keyed by Features.MOBILEV7_DYNAMIC_LOADING_FEATURE_FLAG, read from the
 * FeatureClient through BaseFeatureFlag.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.internal.features.Features

import javax.inject.Inject

class MobileV7DynamicLoadingFeatureFlag @Inject constructor(featureClient: FeatureClient) : BooleanFeatureFlag(featureClient) {

    override val feature: EnumeratedFeature<Boolean> = Features.MOBILEV7_DYNAMIC_LOADING_FEATURE_FLAG
}
