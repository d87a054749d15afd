package com.lorroza.android.features.caching.map

import com.lorroza.android.features.Feature
import com.lorroza.android.features.caching.FeatureCache

/**
 * A freezing cache: once a feature value has been read for a segment, it is frozen and
 * later writes for that key are ignored, so its value stays the same for the remainder
 * of the session.
 */
class FreezingMapFeatureCache : FeatureCache {
    /**
     * Keyed by feature name, so two features sharing a name share an entry.
     */
    private data class CacheKey(val segment: String, val featureName: String)

    /**
     * Read and written only while holding the frozenKeys lock.
     */
    private val cache = mutableMapOf<CacheKey, String>()
    private val frozenKeys = mutableSetOf<CacheKey>()

    override fun setValue(segment: String, feature: Feature<*>, value: String) {
        val key = cacheKeyFor(segment, feature)
        /**
         * The check and the write share one lock, so a read cannot freeze the key between them.
         */
        synchronized(frozenKeys) {
            if (frozenKeys.contains(key).not()) {
                cache[key] = value
            }
        }
    }

    override fun getValue(segment: String, feature: Feature<*>): String? {
        val key = cacheKeyFor(segment, feature)
        synchronized(frozenKeys) {
            // A read freezes the key even on a miss, so that null then stays for the session.
            frozenKeys.add(key)
            return cache[key]
        }
    }

    private fun cacheKeyFor(segment: String, feature: Feature<*>): CacheKey {
        return CacheKey(segment, feature.name)
    }
}
