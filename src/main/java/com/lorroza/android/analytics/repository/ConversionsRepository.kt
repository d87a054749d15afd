/*
 * Loads conversions for the selected time range through AnalyticsClient and keeps each successful
 * response in ConversionsCache, keyed by that range. getCached looks up the entry for whichever
 * range is selected when it is called. The freshness and error checks are answered by the cache.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.ConversionsCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.authstore.AuthStore
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversionsRepository @Inject constructor(
        private val analyticsClient: AnalyticsClient,
        private val authStore: AuthStore,
        private val timeHelper: TimeHelper,
        private val cache: ConversionsCache) : Repository<Conversions> {

    /**
     * Start and end are captured before the deferred call, so the entry is stored under the range
     * actually requested rather than one selected later.
     */
    override fun pull(): Single<Conversions> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        return ThreadUtils.createSingle {
            analyticsClient.getConversions(authStore.currentAuthId, startTime, endTime)
        }.doOnSuccess {
            cache.cacheData(getCacheKey(startTime, endTime), it)
            cache.hasError = false
        }.doOnError {
            // The flag stays set until a later pull succeeds.
            cache.hasError = true
        }
    }

    /**
     * The timestamp is read without this range's key, so it is not looked up per entry.
     */
    override fun getCached(): CachedData<Conversions> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        return CachedData(
                data = cache.getCachedData(getCacheKey(startTime, endTime)),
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
