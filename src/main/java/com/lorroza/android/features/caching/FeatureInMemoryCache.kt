/*
 * Groups the segment-keyed value cache and the override cache into one holder.
 */
package com.lorroza.android.features.caching

interface FeatureInMemoryCache {
    val featureCache: FeatureCache
    val featureOverrideCache: FeatureOverrideCache
}
