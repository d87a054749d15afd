/*
 * Keeps overrides in a plain mutable map keyed by feature name, so two features with the same name
 * share one override.
 */
package com.lorroza.android.features.caching.map

import com.lorroza.android.features.Feature
import com.lorroza.android.features.caching.FeatureOverrideCache

class MapFeatureOverrideCache : FeatureOverrideCache {

    private val cache = mutableMapOf<String, String>()

    override fun setOverride(feature: Feature<*>, value: String) {
        val key = cacheKeyFor(feature)
        cache[key] = value
    }

    override fun getOverride(feature: Feature<*>): String? {
        val key = cacheKeyFor(feature)
        return cache[key]
    }

    override fun removeOverride(feature: Feature<*>) {
        val key = cacheKeyFor(feature)
        cache.remove(key)
    }

    override fun clear() {
        cache.clear()
    }

    /**
     * The key is the name alone, with no segment, so one override applies in every segment.
     */
    private fun cacheKeyFor(feature: Feature<*>): String {
        return feature.name
    }
}
