/*
 * Fetches abandoned-cart analytics for the current account over the date range selected in
 * TimeHelper and keeps the result in a cache keyed by that range. pull runs the network call
 * through ThreadUtils; on success it stores the result and clears the cache's error flag, and on
 * failure it sets the flag. getCached reads back the entry for whatever range is selected at that
 * moment, so changing the selection between pull and getCached looks up a different key.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.AbandonedCartCache;
import com.lorroza.android.analytics.store.CacheHelperKt;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.authstore.AuthStore;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AbandonedCartRepository implements Repository<AbandonedCart> {
    private final AnalyticsClient analyticsClient;
    private final AuthStore authStore;
    private final TimeHelper timeHelper;
    private final AbandonedCartCache cache;

    @Inject
    public AbandonedCartRepository(
            AnalyticsClient analyticsClient,
            AuthStore authStore,
            TimeHelper timeHelper,
            AbandonedCartCache cache) {
        this.analyticsClient = analyticsClient;
        this.authStore = authStore;
        this.timeHelper = timeHelper;
        this.cache = cache;
    }

    @Override
    public Single<AbandonedCart> pull() {
        // The range bounds are read once, before the Single is built, so the fetch and the cache
        // write use the same key even if the selection changes before the call finishes.
        final long start = timeHelper.getSelectedStartLong();
        final long end = timeHelper.getSelectedEndLong();
        return ThreadUtils.createSingle(() -> analyticsClient.getAbandonedCart(authStore.getCurrentAuthId(), start, end))
                .doOnSuccess(abandonedCart -> {
                    cache.cacheData(CacheHelperKt.getCacheKey(start, end), abandonedCart);
                    // Clearing the flag after caching means hasError reports only the outcome of
                    // the most recent pull.
                    cache.setHasError(false);
                })
                .doOnError(err -> cache.setHasError(true));
    }

    @Override
    public CachedData<AbandonedCart> getCached() {
        final long start = timeHelper.getSelectedStartLong();
        final long end = timeHelper.getSelectedEndLong();
        // Pairs the entry for the current range with the cache's last timestamp, which takes no
        // key and so is not tied to this range.
        return new CachedData<>(
                cache.getCachedData(CacheHelperKt.getCacheKey(start, end)),
                cache.getLastCachedTimestamp()
        );
    }

    @Override
    public boolean isCachedDataFresh() {
        // Freshness is decided by the cache as a whole, not per range key.
        return cache.isCachedDataFresh();
    }

    @Override
    public boolean hasError() {
        return cache.getHasError();
    }
}
