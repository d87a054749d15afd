/*
 * Fetches popular-content analytics for the currently selected time range and keeps the result in
 * a PopularContentCache keyed by that range. pull performs the remote call and records the data or
 * an error flag in the cache. getCached, isCachedDataFresh and hasError read back from that same
 * cache.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.popularcontent.PopularContent;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.CacheHelperKt;
import com.lorroza.android.analytics.store.PopularContentCache;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PopularContentRepository implements Repository<PopularContent> {

    private static final Logger LOG = new Logger(PopularContentRepository.class);

    private final AnalyticsClient analyticsClient;
    private final AuthStore authStore;
    private final PopularContentCache cache;
    private final TimeHelper timeHelper;

    @Inject
    public PopularContentRepository(AnalyticsClient analyticsClient, AuthStore authStore, PopularContentCache cache, TimeHelper timeHelper) {
        this.analyticsClient = analyticsClient;
        this.authStore = authStore;
        this.cache = cache;
        this.timeHelper = timeHelper;
    }

    @Override public Single<PopularContent> pull() {
        // The range is read once, before the Single is built. The request and the cache key
        // therefore use identical bounds even if the selection changes while the call is running.
        long startTime = timeHelper.getSelectedStartLong();
        long endTime = timeHelper.getSelectedEndLong();

        return ThreadUtils.createSingle(() -> analyticsClient.getPopularContent(authStore.getCurrentAuthId(), startTime, endTime))
                .doOnSuccess((content) -> {
                    cache.cacheData(CacheHelperKt.getCacheKey(startTime, endTime), content);
                    cache.setHasError(false);
                })
                .doOnError(e -> cache.setHasError(true));
    }

    @Override public CachedData<PopularContent> getCached() {
        long startTime = timeHelper.getSelectedStartLong();
        long endTime = timeHelper.getSelectedEndLong();

        // Data is looked up under the key for the range selected now, so a different selection
        // finds a different entry. The timestamp, however, is read from the cache as a whole and
        // not per key.
        return new CachedData<>(cache.getCachedData(CacheHelperKt.getCacheKey(startTime, endTime)), cache.getLastCachedTimestamp());
    }

    @Override
    public boolean isCachedDataFresh() {
        return cache.isCachedDataFresh();
    }

    @Override
    public boolean hasError() {
        return cache.getHasError();
    }
}
