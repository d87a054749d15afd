/*
 * Fetches the purchase funnel for the selected time range through the analytics client and stores
 * it in a PurchaseFunnelCache under a key derived from that range. pull clears the cache's error
 * flag on success and sets it on failure. getCached, isCachedDataFresh and hasError report from
 * the cache, so they reflect the outcome of the most recent pull.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.CacheHelperKt;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.authstore.AuthStore;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PurchaseFunnelRepository implements Repository<PurchaseFunnel> {

    private final AnalyticsClient analyticsClient;
    private final AuthStore authStore;
    private final TimeHelper timeHelper;
    private final PurchaseFunnelCache cache;

    @Inject
    public PurchaseFunnelRepository(AnalyticsClient analyticsClient, AuthStore authStore, TimeHelper timeHelper, PurchaseFunnelCache cache) {
        this.analyticsClient = analyticsClient;
        this.authStore = authStore;
        this.timeHelper = timeHelper;
        this.cache = cache;
    }

    @Override public Single<PurchaseFunnel> pull() {
        // Both bounds are captured before the call is built. The key written on success therefore
        // matches the range actually requested, even if the selection changes meanwhile.
        long startTime = timeHelper.getSelectedStartLong();
        long endTime = timeHelper.getSelectedEndLong();
        return ThreadUtils.createSingle(() -> analyticsClient.getPurchaseFunnel(authStore.getCurrentAuthId(), "", startTime, endTime))
                .doOnSuccess((purchaseFunnel) -> {
                    cache.cacheData(CacheHelperKt.getCacheKey(startTime, endTime), purchaseFunnel);
                    cache.setHasError(false);
                })
                .doOnError(e -> cache.setHasError(true));
    }

    @Override public CachedData<PurchaseFunnel> getCached() {
        long startTime = timeHelper.getSelectedStartLong();
        long endTime = timeHelper.getSelectedEndLong();

        // Reading uses the range selected at this moment. After the selection changes, getCached
        // looks under a new key until a pull for that range succeeds.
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
