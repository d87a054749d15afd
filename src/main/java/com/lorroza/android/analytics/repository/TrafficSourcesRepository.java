/*
 * Fetches traffic-source metrics for the selected time range through the analytics client, with
 * each request wrapped in a Single by ThreadUtils.createSingle. On success, pull caches
 * whole-range results under a key built from the start and end of the range. getCached later
 * rebuilds that key from the current selection, so it only finds data if the selection matches the
 * range that was pulled. The channel and channel-domain queries go straight to the client and
 * touch neither the cache nor the error flag. Freshness and error state are read from the cache as
 * a whole, with no key.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.CacheHelperKt;
import com.lorroza.android.analytics.store.TrafficSourcesCache;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.authstore.AuthStore;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Repository that retrieves traffic source data from the analytics API and keeps it in a cache
 * keyed by the selected time range.
 */
@Singleton
public class TrafficSourcesRepository implements Repository<TrafficSources> {

    private final AnalyticsClient analyticsClient;
    private final AuthStore authStore;
    private final TimeHelper timeHelper;
    private final TrafficSourcesCache cache;

    @Inject
    public TrafficSourcesRepository(AnalyticsClient analyticsClient, AuthStore authStore, TimeHelper timeHelper, TrafficSourcesCache cache) {

        this.analyticsClient = analyticsClient;
        this.authStore = authStore;
        this.timeHelper = timeHelper;
        this.cache = cache;
    }

    @Override
    public Single<TrafficSources> pull() {
        // The range is read once, before the Single is built, so the request and the cache key in
        // doOnSuccess use the same bounds even if the selection changes first.
        long startLong = timeHelper.getSelectedStartLong();
        long endLong = timeHelper.getSelectedEndLong();
        // The auth id is read inside the lambda, so its value is taken when the lambda runs rather
        // than when pull is called.
        return ThreadUtils.createSingle(() -> analyticsClient.getTrafficSources(authStore.getCurrentAuthId(),
                startLong, endLong))
                .doOnSuccess((trafficSources) -> {
                    // Stores the result under the key for the captured range, then clears the
                    // error flag, so hasError reports false again after a later success.
                    cache.cacheData(CacheHelperKt.getCacheKey(startLong, endLong), trafficSources);
                    cache.setHasError(false);
                })
                .doOnError((e) -> {
                    // Only sets the flag; doOnError does not swallow the error, so it still
                    // reaches the subscriber, and earlier cache entries are left untouched.
                    cache.setHasError(true);
                });
    }

    @Override
    public CachedData<TrafficSources> getCached() {
        long startLong = timeHelper.getSelectedStartLong();
        long endLong = timeHelper.getSelectedEndLong();
        // The data is looked up by the key for the current selection, but the timestamp is fetched
        // without a key.
        return new CachedData<>(cache.getCachedData(CacheHelperKt.getCacheKey(startLong, endLong)), cache.getLastCachedTimestamp());
    }

    /**
     * Unlike pull, this reads the range inside the lambda and neither caches the result nor
     * changes the error flag, so a failure here leaves hasError as it was.
     */
    public Single<TrafficChannels> pullForChannel(String channel) {
        return ThreadUtils.createSingle(() -> analyticsClient.getTrafficSourcesChannelMetrics(authStore.getCurrentAuthId(),
                timeHelper.getSelectedStartLong(),
                timeHelper.getSelectedEndLong(),
                channel));
    }

    /**
     * Domain is passed before channel, matching the client method's parameter order.
     */
    public Single<TrafficChannels> pullForChannelDomain(String domain, String channel) {
        return ThreadUtils.createSingle(() -> analyticsClient.getTrafficSourcesChannelDomainMetrics(authStore.getCurrentAuthId(),
                timeHelper.getSelectedStartLong(),
                timeHelper.getSelectedEndLong(),
                domain,
                channel));
    }

    /**
     * Delegates to the cache without a key, so the answer does not depend on the selected range.
     */
    @Override
    public boolean isCachedDataFresh() {
        return cache.isCachedDataFresh();
    }

    /**
     * Reflects the outcome of the most recent pull only; channel queries never change it.
     */
    @Override
    public boolean hasError() {
        return cache.getHasError();
    }
}
