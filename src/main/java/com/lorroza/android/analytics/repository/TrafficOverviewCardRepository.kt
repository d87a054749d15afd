/*
 * Fetches the traffic overview for the current auth identifier and the selected range, granularity
 * and comparisons, and caches it. Each successful pull is stored under a key built from the
 * selection captured when pull was called. getCached builds its key from the selection at read
 * time, so it only finds data stored for the same choices. A failure sets an error flag on the
 * cache, a success clears it, and hasError exposes it.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.TrafficOverviewCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.authstore.AuthStore

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficOverviewCardRepository @Inject constructor(
        private val analyticsClient: AnalyticsClient,
        private val authStore: AuthStore,
        private val timeHelper: TimeHelper,
        private val cache: TrafficOverviewCache,
        private val granularityHelper: GranularityHelper,
        private val comparisonHelper: ComparisonHelper
) : Repository<TrafficOverview> {

    override fun pull(): Single<TrafficOverview> {
        // These values are captured before the Single is built, so the request and the cache key
        // below use the same selection even if it changes before the call completes.
        val selectedStart = timeHelper.getSelectedStartLong()
        val selectedEnd = timeHelper.getSelectedEndLong()
        val selectedGranularity = granularityHelper.trafficOverviewGranularity
        val selectedComparisons = comparisonHelper.trafficOverviewComparison

        return ThreadUtils.createSingle {
            analyticsClient.getTrafficOverview(
                    authStore.currentAuthId.identifier, selectedStart,
                    selectedEnd, selectedGranularity, selectedComparisons)
        }.doOnSuccess {
            // Key covers start, end, granularity and comparisons.
            cache.cacheData(getCacheKey(selectedStart, selectedEnd, selectedGranularity, selectedComparisons), it)
            // If caching throws, the error goes downstream and doOnError sets the flag back to
            // true.
            cache.hasError = false
        }.doOnError {
            cache.hasError = true
        }
    }

    override fun getCached(): CachedData<TrafficOverview> {
        val selectedStart = timeHelper.getSelectedStartLong()
        val selectedEnd = timeHelper.getSelectedEndLong()
        // The data depends on the current selection, but the timestamp has no key and covers the
        // whole cache.
        return CachedData(cache.getCachedData(getCacheKey(selectedStart, selectedEnd,
                granularityHelper.trafficOverviewGranularity, comparisonHelper.trafficOverviewComparison)),
                cache.lastCachedTimestamp)
    }

    override fun isCachedDataFresh(): Boolean {
        // Freshness ignores the selection and is read from the cache as a whole.
        return cache.isCachedDataFresh
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }
}
