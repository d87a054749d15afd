/*
 * Loads geography overviews for the selected time range: a top-level overview that is cached, and
 * per-country and per-region drill-downs that are only returned to the caller. pull stores its
 * result in GeographyOverviewCache under the range key and updates the cache's error flag.
 * getCached, isCachedDataFresh and hasError read that same cache.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.GeographyOverviewCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.authstore.AuthStore
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeographyOverviewRepository @Inject constructor(private val analyticsClient: AnalyticsClient,
                                                      private val authStore: AuthStore,
                                                      private val timeHelper: TimeHelper,
                                                      private val cache: GeographyOverviewCache) : Repository<GeographyOverview> {

    /**
     * Start and end are captured now, so the key written on success matches the range that was
     * requested.
     */
    override fun pull(): Single<GeographyOverview> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        return ThreadUtils.createSingle {
            analyticsClient.getGeographyOverview(authStore.currentAuthId, startTime, endTime)
        }.doOnSuccess {
            cache.cacheData(getCacheKey(startTime, endTime), it)
            cache.hasError = false
        }.doOnError {
            cache.hasError = true
        }
    }

    /**
     * Nothing here is cached or touches the error flag, so getCached keeps returning the top-level
     * overview after a country is loaded.
     */
    fun pullForCountry(countryCode: String): Single<GeographyOverview> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        return ThreadUtils.createSingle {
            analyticsClient.getGeographyOverviewForCountry(authStore.currentAuthId, startTime, endTime, countryCode)
        }
    }

    /**
     * Needs the country code as well as the region code. Like pullForCountry, it uses the range
     * selected when this method is called and caches nothing.
     */
    fun pullForRegion(countryCode: String, regionCode: String): Single<GeographyOverview> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        return ThreadUtils.createSingle {
            analyticsClient.getGeographyOverviewForRegion(authStore.currentAuthId, startTime, endTime, countryCode, regionCode)
        }
    }

    /**
     * Returns the entry only if pull succeeded for the range selected now. The timestamp is read
     * without that key.
     */
    override fun getCached(): CachedData<GeographyOverview> {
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
