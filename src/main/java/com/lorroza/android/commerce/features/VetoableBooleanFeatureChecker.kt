package com.lorroza.android.commerce.features

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import javax.inject.Inject

/**
 * Use this class to check which features should be enabled according to a feature that can veto them.
 */
class VetoableBooleanFeatureChecker @Inject constructor(
    private val featureClient: FeatureClient
) {

    /**
     * Checks if a boolean feature is enabled, also checking another feature that vetoes it.
     *
     * @param [feature] enabled feature.
     * @param [vetoedByFeature] a feature that can veto it.
     * @return true if [vetoedByFeature] is not enabled and [feature] is.
     */
    fun isFeatureEnabled(
        feature: EnumeratedFeature<Boolean>,
        vetoedByFeature: EnumeratedFeature<Boolean>
    ) = !featureClient.valueForFeature(vetoedByFeature) && featureClient.valueForFeature(feature)
}
