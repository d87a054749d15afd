/*
 * Asks FeatureClient for the value on every access, and latestValue is the Single-based form of
 * the same lookup; subclasses supply feature and type.
 */
package com.lorroza.android.analytics.features.flags

import com.lorroza.android.features.FeatureClient

import io.reactivex.Single

abstract class BaseFeatureFlag<T: Any>(private val featureClient: FeatureClient) : FeatureFlag<T> {

    /**
     * Because this is a getter and isn't read during construction, subclass properties such as
     * feature are already set when it runs.
     */
    override val value: T
        get() = featureClient.valueForFeature(feature, type)

    override fun latestValue(): Single<T> = featureClient.latestValueForFeature(feature, type)
}
