/*
 * Loads the current account's activity log, caches it under one fixed key, and supports paging by
 * appending later pages to the cached list. pull fetches with a null after-id and replaces the
 * cache entry, and pullNextPage reads that entry, fetches the page after its last id, and stores
 * the merged result. Both update the cache's error flag, while the IP-address lookups bypass the
 * cache entirely.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.activitylog.ActivityLog;
import com.lorroza.android.analytics.model.activitylog.ActivityLogHit;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.ActivityLogCache;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.authstore.AuthStore;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityLogRepository implements Repository<ActivityLog> {

    /**
     * One fixed cache key serves the whole log, so every pull and every next-page fetch overwrites
     * the same entry.
     */
    private static final String KEY = "activityLog";
    private final AnalyticsClient analyticsClient;
    private final AuthStore authStore;
    private final ActivityLogCache cache;

    @Inject
    public ActivityLogRepository(
            AnalyticsClient analyticsClient,
            AuthStore authStore,
            ActivityLogCache cache) {
            this.analyticsClient = analyticsClient;
            this.authStore = authStore;
            this.cache = cache;
    }

    @Override
    public Single<ActivityLog> pull() {
        // The null after-id is the same value pullForIpAddress passes when the caller gives no
        // page cursor.
        return ThreadUtils.createSingle(() -> analyticsClient.getActivityLog(authStore.getCurrentAuthId(), null))
                .doOnSuccess(trafficLog -> {
                    cache.cacheData(KEY, trafficLog);
                    cache.setHasError(false);
                })
                .doOnError(err -> cache.setHasError(true));
    }

    @Override
    public CachedData<ActivityLog> getCached() {
        return new CachedData<>(
                cache.getCachedData(KEY),
                cache.getLastCachedTimestamp()
        );
    }

    /**
     * Precondition: a log must already be cached, because its last id is the cursor; with nothing
     * cached, currentActivityLog is null, the call fails inside the Single, and the error flag is
     * set.
     */
    public Single<ActivityLog> pullNextPage() {
        return ThreadUtils.createSingle(() -> {
            ActivityLog currentActivityLog = cache.getCachedData(KEY);
            ActivityLog newActivityLog = analyticsClient.getActivityLog(authStore.getCurrentAuthId(), currentActivityLog.getLastId());
            List<ActivityLogHit> hits = new ArrayList<>();
            hits.addAll(currentActivityLog.getHits());
            hits.addAll(newActivityLog.getHits());

            // Example: 20 cached hits plus 20 new hits give a 40-hit log whose has-more flag and
            // last id come from the new page, so the next call continues from there.
            return new ActivityLog(hits, newActivityLog.isHasMoreRecords(), newActivityLog.getLastId());
        })
        .doOnSuccess(trafficLog -> {
            cache.cacheData(KEY, trafficLog);
            cache.setHasError(false);
        })
        .doOnError(err -> cache.setHasError(true));
    }

    /**
     * Starts an IP-filtered lookup with no page cursor.
     */
    public Single<ActivityLog> pullForIpAddress(String ipAddress) {
        return pullForIpAddress(ipAddress, null);
    }

    public Single<ActivityLog> pullForIpAddress(String ipAddress, String afterId) {
        // These results are neither cached nor reflected in the error flag.
        return ThreadUtils.createSingle(() -> analyticsClient.getActivityLogForIpAddress(authStore.getCurrentAuthId(), afterId, ipAddress));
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
