/*
 * Loads analytics settings for the current auth id and keeps them in a SettingsCache under one
 * fixed key. pull fetches the data, stores it and clears or sets the cache's error flag.
 * getCached, isCachedDataFresh and hasError read back that state.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.authstore.AuthStore;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsRepository implements Repository<AnalyticsSettings> {

    /**
     * Settings do not depend on the selected time range. Every pull and getCached use this one
     * key, and each successful pull overwrites the previous entry.
     */
    private final static String KEY = "settings";

    private final AnalyticsClient analyticsClient;
    private final AuthStore authStore;
    private final SettingsCache cache;

    @Inject
    public SettingsRepository(AnalyticsClient analyticsClient, AuthStore authStore, SettingsCache cache) {
        this.analyticsClient = analyticsClient;
        this.authStore = authStore;
        this.cache = cache;
    }

    @Override public Single<AnalyticsSettings> pull() {
        return ThreadUtils.createSingle(() -> analyticsClient.getSettings(authStore.getCurrentAuthId()))
                .doOnSuccess((settings) -> {
                    cache.cacheData(KEY, settings);
                    cache.setHasError(false);
                })
                .doOnError(e -> cache.setHasError(true));
    }

    @Override public CachedData<AnalyticsSettings> getCached() {
        // The timestamp comes from the cache, not from the key, so it reflects the cache's last
        // write.
        return new CachedData<>(cache.getCachedData(KEY), cache.getLastCachedTimestamp());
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
