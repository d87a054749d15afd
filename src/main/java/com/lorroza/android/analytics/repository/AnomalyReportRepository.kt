package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AnomalyReportCache
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.authstore.AuthStore
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnomalyReportRepository @Inject constructor(
        private val analyticsClient: AnalyticsClient,
        private val authStore: AuthStore,
        private val cache: AnomalyReportCache) : Repository<AnomalyReport> {

    override fun pull(): Single<AnomalyReport> {
        // The selection is read once, before the request, so the report is cached under the
        // timestamp that was requested, even if the selection changes before the response arrives.
        val anomalyTimeStamp = cache.selectedAnomalyTimeStamp

        return ThreadUtils.createSingle {
            analyticsClient.getAnomalyDetails(authStore.currentAuthId, anomalyTimeStamp)
        }.doOnSuccess {
            // Only the report for the selected anomaly is kept: cacheData clears the preferences, the
            // selection with them, so the selection is written back for getCached to build its key from
            // (the timestamp's string form, as here).
            cache.cacheData(anomalyTimeStamp.toString(), it)
            cache.selectedAnomalyTimeStamp = anomalyTimeStamp
            cache.hasError = false
        }.doOnError {
            // Earlier cached data is left in place; only the flag records the failure.
            cache.hasError = true
        }
    }

    override fun getCached(): CachedData<AnomalyReport> {
        return CachedData(
                data = cache.getCachedData(cache.selectedAnomalyTimeStamp.toString()),
                timestamp = cache.getLastCachedTimestamp()
        )
    }

    override fun isCachedDataFresh(): Boolean {
        return cache.isCachedDataFresh()
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }

}
