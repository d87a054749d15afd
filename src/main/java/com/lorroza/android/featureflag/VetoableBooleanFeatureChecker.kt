package com.lorroza.android.featureflag

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import javax.inject.Inject

/**
 * FeatureChecker that consults two separate features, one with greater priority than the other
 * This class provides type specific function that shortcuts the functionality of the [FeatureClient]
 * to the caller. It allows a Boolean Feature "a" to have a higher authority than another Boolean
 * feature "b" in the check, meaning if "a" returns true, then "b" will be vetoed and reported
 * as disabled.
 */
class VetoableBooleanFeatureChecker @Inject constructor(private val featureClient: FeatureClient) {

    /**
     * Veto on gives false; veto off gives the feature's own value. A missing value counts as
     * false, so it never vetoes.
     */
    fun isFeatureEnabled(feature: EnumeratedFeature<Boolean>, vetoedByFeature: EnumeratedFeature<Boolean>): Boolean {
        // The veto is read first, so && skips the feature lookup when the veto is true.
        val vetoFeature = featureClient.valueForFeature(vetoedByFeature)
        return !vetoFeature && featureClient.valueForFeature(feature)
    }
}
