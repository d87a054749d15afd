/*
 * Specialises the base data cache for the Sites model by fixing one storage key and one timestamp
 * key, so callers cache and read sites without passing any keys.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.authstore.PreferenceAccessor
import java.lang.reflect.Type

class SitesCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<Sites>(preferenceAccessor, gson) {

    companion object {
        private const val CACHE_KEY = "sitesCacheKey"
        private const val LAST_UPDATE = "sitesCacheLastUpdate"
    }

    override fun getDataType(): Type {
        return Sites::class.java
    }

    /**
     * This key differs from CACHE_KEY, so the timestamp and the cached payload never overwrite
     * each other.
     */
    override fun getLastCachedTimestampKey(): String {
        return LAST_UPDATE
    }

    fun cacheData(data: Sites) {
        super.cacheData(CACHE_KEY, data)
    }

    fun getCachedData(): Sites? {
        return getCachedData(CACHE_KEY)
    }
}
