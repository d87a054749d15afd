/*
 * Fetches the subscribers overview for the selected time range, granularity and comparisons, and
 * caches results for later reads. pull stores each success under a key made from the selection it
 * was built with. getCached rebuilds the key from whatever is selected when it is called. A failed
 * pull sets an error flag on the cache, a successful one clears it, and hasError reports it.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.SubscribersCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.authstore.AuthStore

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscribersRepository @Inject constructor(
        private val analyticsClient: AnalyticsClient,
        private val authStore: AuthStore,
        private val timeHelper: TimeHelper,
        private val cache: SubscribersCache,
        private val granularityHelper: GranularityHelper,
        private val comparisonHelper: ComparisonHelper
) : Repository<SubscribersOverview> {

    override fun pull(): Single<SubscribersOverview> {
        // The selection is read once, when pull is called, so the request and the cache key used
        // on success agree even if the selection changes before the Single completes.
        val selectedStart = timeHelper.getSelectedStartLong()
        val selectedEnd = timeHelper.getSelectedEndLong()
        val selectedGranularity = granularityHelper.subscribersOverviewGranularity
        val selectedComparisons = comparisonHelper.subscribersOverviewComparison

        return ThreadUtils.createSingle {
            analyticsClient.getSubscribers(authStore.currentAuthId, selectedStart,
                    selectedEnd, selectedGranularity, selectedComparisons)
        }.doOnSuccess {
            // Keyed by range, granularity and comparisons, so another selection gets its own entry.
            cache.cacheData(getCacheKey(selectedStart, selectedEnd, selectedGranularity, selectedComparisons), it)
            // Each finished pull sets or clears the flag, so it shows the outcome of the most
            // recent pull to finish.
            cache.hasError = false
        }.doOnError {
            cache.hasError = true
        }
    }

    override fun getCached(): CachedData<SubscribersOverview> {
        val selectedStart = timeHelper.getSelectedStartLong()
        val selectedEnd = timeHelper.getSelectedEndLong()
        // A changed selection reads a different entry; the timestamp is read without a key, so it
        // belongs to the cache as a whole, not to that entry.
        return CachedData(cache.getCachedData(getCacheKey(selectedStart, selectedEnd,
                granularityHelper.subscribersOverviewGranularity, comparisonHelper.subscribersOverviewComparison)),
                cache.lastCachedTimestamp)
    }

    override fun isCachedDataFresh(): Boolean {
        // Freshness is asked of the cache without a key, unlike the lookup in getCached.
        return cache.isCachedDataFresh
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }
}
