/*
 * Shared lookup for feature flags: each read of value and each latestValue call asks the injected
 * FeatureClient, passing the subclass's feature and type.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.features.FeatureClient

import io.reactivex.Single

abstract class BaseFeatureFlag<T : Any>(private val featureClient: FeatureClient) : FeatureFlag<T> {
    /**
     * Not cached: every access queries the client again.
     */
    override val value: T
        get() = featureClient.valueForFeature(feature = feature, type = type)

    override fun latestValue(): Single<T> =
            featureClient.latestValueForFeature(feature = feature, type = type)
}
