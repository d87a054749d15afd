/*
 * Answers both FeatureFlag reads by handing the subclass's feature and type to the FeatureClient,
 * so subclasses supply only those two properties.
 */
package com.lorroza.android.commerce.features.flags

import com.lorroza.android.features.FeatureClient

import io.reactivex.Single

abstract class BaseFeatureFlag<T : Any>(private val featureClient: FeatureClient) : FeatureFlag<T> {

    override fun getValue() =
            featureClient.valueForFeature(feature, type)

    override fun latestValue(): Single<T> =
            featureClient.latestValueForFeature(feature, type)
}
