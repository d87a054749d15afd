/*
 * Caches conversions data through the base data cache, supplying the data type and its own
 * last-update key.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.authstore.PreferenceAccessor
import java.lang.reflect.Type

class ConversionsCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<Conversions>(preferenceAccessor, gson) {

    companion object {
        private const val LAST_UPDATE = "conversionsCacheLastUpdate"
    }

    /**
     * A plain class is enough here because the model has no type arguments.
     */
    override fun getDataType(): Type {
        return Conversions::class.java
    }

    override fun getLastCachedTimestampKey(): String {
        return LAST_UPDATE
    }
}
