/*
 * Caches geography overview data through the base data cache, supplying the data type and its own
 * last-update key.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.authstore.PreferenceAccessor
import java.lang.reflect.Type

class GeographyOverviewCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<GeographyOverview>(preferenceAccessor, gson) {

    companion object {
        private const val LAST_UPDATE = "geoOverviewCacheLastUpdate"
    }

    override fun getDataType(): Type {
        return GeographyOverview::class.java
    }

    /**
     * This key text differs from every sibling cache's key shown here.
     */
    override fun getLastCachedTimestampKey(): String {
        return LAST_UPDATE
    }

}
