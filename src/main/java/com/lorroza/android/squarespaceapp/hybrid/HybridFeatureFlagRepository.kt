/*
 * Exposes every feature that FeatureClient knows about as a FeatureFlag, with its value read as a
 * String.
 */
package com.lorroza.android.squarespaceapp.hybrid

import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureClient
import com.lorroza.reactnative.features.FeatureFlag
import com.lorroza.reactnative.features.FeatureFlagRepository
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HybridFeatureFlagRepository @Inject constructor(
    private val featureClient: FeatureClient
) : FeatureFlagRepository {

    override fun getAllFlags(): Single<List<FeatureFlag>> {
        // The list is built only when the Single is subscribed, and on that subscriber's
        // scheduler; anything the client throws reaches the subscriber as onError.
        return Single.fromCallable {
            val result = with (featureClient.knownFeatures) {
                // The list is presized to the exact count when the features form a Collection, and
                // otherwise starts at 10.
                mapTo(ArrayList(if (this is Collection<*>) size else 10)) { convertToFeatureFlag(it) }
            }
            result
        }
    }

    private fun convertToFeatureFlag(feature: Feature<*>): FeatureFlag =
            FeatureFlag(feature.name, featureClient.valueForFeature(feature, String::class))
}
