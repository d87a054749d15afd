/*
 * Fetches the traffic overview for the selected range, granularity and comparisons, scoped to a
 * site identifier that prefers the anomaly website id over the current auth identifier. pull runs
 * on the io scheduler, writes the result by site and delivers it on the main thread. getCached and
 * isCachedDataFresh rebuild the site-scoped key from the current selection. A cache error flag is
 * cleared after each successful write and set on any failure.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.TrafficOverviewCache
import com.lorroza.android.authstore.AuthStore

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficOverviewDetailsRepository @Inject constructor(
        private val analyticsClient: AnalyticsClient,
        private val authStore: AuthStore,
        private val timeHelper: TimeHelper,
        private val cache: TrafficOverviewCache,
        private val granularityHelper: GranularityHelper,
        private val comparisonHelper: ComparisonHelper
) : Repository<TrafficOverview> {

    override fun pull(): Single<TrafficOverview> {
        val selectedStart = timeHelper.getSelectedStartLong()
        val selectedEnd = timeHelper.getSelectedEndLong()
        val selectedGranularity = granularityHelper.trafficOverviewGranularity
        val selectedComparisons = comparisonHelper.trafficOverviewComparison

        // Errors from the client or from the cache write both reach doOnError, which sits before
        // observeOn and so sets the flag on the io thread.
        return Single.fromCallable {
            // The identifier is looked up when the callable runs at subscription, while the
            // selection above is fixed when pull is called.
            val id = getIdentifier()
            val trafficOverview = analyticsClient.getTrafficOverview(id, selectedStart,
                    selectedEnd, selectedGranularity, selectedComparisons)
            // Caching and clearing the flag happen before the value is returned, so the cache is
            // already updated when the result reaches the main thread; a throw from the client
            // skips both.
            cache.cacheDataBySite(getCacheKey(selectedStart, selectedEnd, selectedGranularity, selectedComparisons), trafficOverview)
            cache.hasError = false
            trafficOverview
        }.doOnError { cache.hasError = true }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    override fun getCached(): CachedData<TrafficOverview> {
        val selectedStart = timeHelper.getSelectedStartLong()
        val selectedEnd = timeHelper.getSelectedEndLong()

        // With no identifier, no key is built and the data comes back null, though the timestamp
        // is still passed.
        return if(getIdentifier() == null) {
            CachedData(null, cache.lastCachedTimestamp)
        } else {
            return CachedData(cache.getCachedData(getCacheKey(selectedStart, selectedEnd,
                    granularityHelper.trafficOverviewGranularity, comparisonHelper.trafficOverviewComparison)),
                    cache.lastCachedTimestamp)
        }

    }

    override fun isCachedDataFresh(): Boolean {
        val selectedStart = timeHelper.getSelectedStartLong()
        val selectedEnd = timeHelper.getSelectedEndLong()
        // Freshness is checked for the site-scoped key of the current selection, the same key pull
        // writes by site.
        return cache.isCachedDataBySiteFresh(getCacheKey(selectedStart, selectedEnd,
                granularityHelper.trafficOverviewGranularity, comparisonHelper.trafficOverviewComparison))
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }

    /**
     * Scoping by site keeps ranges of different sites apart, e.g. site "abc" with 100 and 200, daily
     * and no comparison, gives "abc-100-200-DAILY-null"; a null site gives "null-100-200-DAILY-null".
     */
    private fun getCacheKey(start: Long, end: Long, granularity: Granularity?, comparison: ComparisonType?) : String {
        return "${getIdentifier()}-$start-$end-$granularity-$comparison"
    }

    /**
     * Returns null only when both the anomaly website id and the current auth identifier are null.
     */
    private fun getIdentifier(): String? {
        var identifier = authStore.getAnomalyWebsiteId()
        if (identifier == null) {
            identifier = authStore.currentAuthId.identifier
        }
        return identifier
    }

}
