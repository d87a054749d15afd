/*
 * Stores activity log data through the shared base data cache, which uses preferences and Gson,
 * and names its own last-update key.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.authstore.PreferenceAccessor
import java.lang.reflect.Type

class ActivityLogCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<ActivityLog>(preferenceAccessor, gson) {

    companion object {
        private const val LAST_UPDATE = "activityLogCacheLastUpdate"
    }

    override fun getDataType(): Type = ActivityLog::class.java

    /**
     * This key differs from every sibling cache's key shown here.
     */
    override fun getLastCachedTimestampKey(): String = LAST_UPDATE
}
