/*
 * Resolves a feature's value for a segment by choosing a string key from three sources and
 * converting that key to the requested class. The synchronous path reads only the in-memory cache.
 * The reactive path first asks the refresher to refresh the segment, swallows any refresh error,
 * then reads the same cache.
 */
package com.lorroza.android.features

import com.lorroza.android.features.caching.FeatureInMemoryCache
import com.lorroza.android.features.segmentation.StableFeatureSegment
import com.lorroza.android.features.segmentation.toIdentifier
import com.lorroza.android.features.value.FeatureValueConverter
import io.reactivex.Single
import kotlin.reflect.KClass

internal class FeatureClientValueRetriever(
    internal val refresher: FeatureClientRefresher,
    internal val cache: FeatureInMemoryCache,
    internal val valueConverter: FeatureValueConverter
) {

    fun <V : Any> valueForFeature(
        segment: StableFeatureSegment,
        feature: Feature<*>,
        valueClass: KClass<V>,
        ignoreOverride: Boolean = false
    ): V = cachedValueForFeature(segment, feature, valueClass, ignoreOverride)

    fun <V : Any> latestValueForFeature(
        segment: StableFeatureSegment,
        feature: Feature<*>,
        valueClass: KClass<V>,
        ignoreOverride: Boolean = false
    ): Single<V> {
        // A failed refresh is turned into completion, so the Single still emits a value built from
        // whatever the cache already holds, or from the default.
        return refresher.refresh(segment)
            .onErrorComplete()
            .andThen(
                Single.fromCallable { cachedValueForFeature(segment, feature, valueClass, ignoreOverride) }
            )
    }

    internal fun <V : Any> cachedValueForFeature(
        segment: StableFeatureSegment,
        feature: Feature<*>,
        valueClass: KClass<V>,
        ignoreOverride: Boolean
    ): V {
        // Each source is lazy, so a lookup further down the chain runs only when every earlier one
        // gave null; with ignoreOverride true the override cache is never read.
        val overrideValue = lazy { cache.featureOverrideCache.getOverride(feature) }
        val featureValue = lazy { cache.featureCache.getValue(segment.toIdentifier(), feature) }
        val defaultValue = lazy { valueConverter.valueToValueKey(feature.defaultValue) }

        // Override (unless ignored) wins over the cached segment value, which wins over the default.
        val valueKey: String =
            (if (ignoreOverride) null else overrideValue.value) ?: featureValue.value ?: defaultValue.value

        return valueConverter.valueKeyToValue(valueKey, valueClass)
    }

}
