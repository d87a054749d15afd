/*
 * Caches GoogleSearch model data through the base data cache, supplying the data type and its own
 * last-update key.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.authstore.PreferenceAccessor
import java.lang.reflect.Type

class GoogleSearchCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<GoogleSearch>(preferenceAccessor, gson) {

    companion object {
        private const val LAST_UPDATE = "googleSearchCacheLastUpdate"
    }

    override fun getDataType(): Type {
        return GoogleSearch::class.java
    }

    /**
     * Differs from every sibling cache's last-update key.
     */
    override fun getLastCachedTimestampKey(): String {
        return LAST_UPDATE
    }
}
