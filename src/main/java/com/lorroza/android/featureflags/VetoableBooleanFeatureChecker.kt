package com.lorroza.android.featureflags

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import javax.inject.Inject

/**
 * @param feature The feature to check
 * @param vetoedByFeature When true, disables [feature]
 */
class VetoableBooleanFeatureChecker @Inject constructor(private val featureClient: FeatureClient) {

    /**
     * The veto is read first; when it is true, feature is never queried and the result is false.
     */
    fun isFeatureEnabled(feature: EnumeratedFeature<Boolean>, vetoedByFeature: EnumeratedFeature<Boolean>): Boolean {
        // Both reads fall back to each feature's declared default.
        val isVetoed = featureClient.valueForFeature(
            feature = vetoedByFeature,
            type = Boolean::class
        )
        return when (isVetoed) {
            true -> false
            false -> featureClient.valueForFeature(
                feature = feature,
                type = Boolean::class
            )
        }
    }
}
