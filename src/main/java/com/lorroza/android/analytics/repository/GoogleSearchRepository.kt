/*
 * Fetches search data for the selected time range through AnalyticsClient and stores it in
 * GoogleSearchCache under a key built from that range. pull() does the network fetch and records
 * the outcome in the cache's shared hasError flag, while getCached(), isCachedDataFresh() and
 * hasError() only read the cache.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.GoogleSearchCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.authstore.AuthStore
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository that orchestrates the retrieval and caching of Google Search data from the analytics Api.
 */
@Singleton
class GoogleSearchRepository @Inject constructor(private val analyticsClient: AnalyticsClient,
                                                 private val authStore: AuthStore,
                                                 private val timeHelper: TimeHelper,
                                                 private val cache: GoogleSearchCache
) : Repository<GoogleSearch> {
    override fun pull(): Single<GoogleSearch> {
        // The range is read once, when pull() is called, so the request and the cache key below
        // use the same bounds even if the selection changes before the Single finishes.
        val selectedStart = timeHelper.getSelectedStartLong()
        val selectedEnd = timeHelper.getSelectedEndLong()

        return ThreadUtils.createSingle {
            analyticsClient.getGoogleSearch(
                    authStore.currentAuthId,
                    selectedStart,
                    selectedEnd)
        }
            .doOnSuccess { googleSearch ->
                cache.cacheData(getCacheKey(selectedStart, selectedEnd), googleSearch)
                cache.hasError = false
            }
            .doOnError {
                // The failure is only recorded here; doOnError passes the error on to the
                // subscriber.
                cache.hasError = true
            }
    }

    override fun getCached(): CachedData<GoogleSearch> {
        val selectedStart = timeHelper.getSelectedStartLong()
        val selectedEnd = timeHelper.getSelectedEndLong()
        // Data is looked up under the current range's key, so after the selection changes this
        // returns what was stored for the new range, while the timestamp comes from the cache as a
        // whole.
        return CachedData(cache.getCachedData(getCacheKey(selectedStart, selectedEnd)), cache.getLastCachedTimestamp())

    }

    override fun isCachedDataFresh(): Boolean = cache.isCachedDataFresh()

    override fun hasError(): Boolean = cache.hasError
}
