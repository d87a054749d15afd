/*
 * Gives the card-sorting flag a concrete, injectable type that only names its feature; reading the
 * value and its updates is inherited from BooleanFeatureFlag and BaseFeatureFlag.
 */
package com.lorroza.android.analytics.features.flags

import com.lorroza.android.analytics.features.AnalyticsFeatures
import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient

import javax.inject.Inject

class AnalyticsCardSortingFeatureFlag @Inject constructor(featureClient: FeatureClient) : BooleanFeatureFlag(featureClient) {
    override val feature: EnumeratedFeature<Boolean> = AnalyticsFeatures.ANALYTICS_CARD_SORTING_ENABLED

}
