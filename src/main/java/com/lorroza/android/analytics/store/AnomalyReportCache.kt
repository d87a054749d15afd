/*
 * Caches anomaly reports through the base data cache, and also keeps the timestamp of the selected
 * anomaly in preferences.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.authstore.PreferenceAccessor
import java.lang.reflect.Type

class AnomalyReportCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<AnomalyReport>(preferenceAccessor, gson) {

    companion object {
        private const val KEY_LAST_UPDATE = "anomalyReportCacheLastUpdate"
        private const val SELECTED_ANOMALY_DATE = "selectedAnomalyDate"
    }

    /**
     * Each get and set goes straight to the preference accessor; this object holds no copy of the
     * value.
     */
    var selectedAnomalyTimeStamp: Long
        get() = preferenceAccessor.getLong(SELECTED_ANOMALY_DATE)
        set(timeStamp) {
            preferenceAccessor.set(SELECTED_ANOMALY_DATE, timeStamp)
        }

    override fun getDataType(): Type {
        return AnomalyReport::class.java
    }

    override fun getLastCachedTimestampKey(): String {
        return KEY_LAST_UPDATE
    }
}
