/*
 * Fetches the commerce overview for the selected time range, granularity and comparison, stores it
 * in CommerceOverviewCache, and serves it back from there. pull reads the four selections, and the
 * outcome of the network call updates both the cached entry and the cache's error flag. getCached,
 * isCachedDataFresh and hasError only read that cache. getCached rebuilds the key from the current
 * selections, so it finds a response only when a pull for exactly that combination has succeeded.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.CommerceOverviewCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.authstore.AuthStore
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommerceOverviewRepository @Inject constructor(private val analyticsClient: AnalyticsClient,
                                                     private val authStore: AuthStore,
                                                     private val timeHelper: TimeHelper,
                                                     private val cache: CommerceOverviewCache,
                                                     private val granularityHelper: GranularityHelper,
                                                     private val comparisonHelper: ComparisonHelper) : Repository<CommerceOverview> {

    /**
     * The selections are read when pull is called, not inside the deferred block. This way the
     * request and the key written on success use the same values, even if a selection changes
     * before the response arrives.
     */
    override fun pull(): Single<CommerceOverview> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        val granularity = granularityHelper.commerceOverviewGranularity
        val comparison = comparisonHelper.commerceOverviewComparison

        return ThreadUtils.createSingle {
            analyticsClient.getCommerceOverview(authStore.currentAuthId, startTime, endTime, granularity, comparison)
        }.doOnSuccess {
            // The key holds the range, granularity and comparison the response was fetched for.
            cache.cacheData(getCacheKey(startTime, endTime, granularity, comparison), it)
            // Success clears the error flag that an earlier failed pull may have set.
            cache.hasError = false
        }.doOnError {
            cache.hasError = true
        }
    }

    /**
     * Changing only the granularity or the comparison gives a different key, so a response cached
     * under the old value is not returned.
     */
    override fun getCached(): CachedData<CommerceOverview> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        return CachedData(
                data = cache.getCachedData(getCacheKey(startTime, endTime, granularityHelper.commerceOverviewGranularity, comparisonHelper.commerceOverviewComparison)),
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
