/*
 * Persists TrafficOverview values as JSON through a PreferenceAccessor, reusing BaseDataCache for
 * the Gson type and the last-update key. It adds a per-site variant in which the site id itself is
 * the key for the JSON and a sibling key holds the write time. Freshness is judged from that
 * stored time against a one-hour window.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.model.traffic.TrafficOverview;
import com.lorroza.android.authstore.PreferenceAccessor;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * Storage via {@link SharedPreferences} for caching {@link TrafficOverview}
 */
public class TrafficOverviewCache extends BaseDataCache<TrafficOverview> {

    private static final String LAST_UPDATE = "trafficOverviewCacheLastUpdate";
    /**
     * Appended to a site id to form the key of that site's write time, e.g. site "42" keeps its
     * data under "42" and its time under "42-timestamp".
     */
    private static final String TIMESTAMP_SUFFIX_KEY = "-timestamp";
    public TrafficOverviewCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        super(preferenceAccessor, gson);
    }

    @Override
    Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can write
        // and rebuild a TrafficOverview.
        return new TypeToken<TrafficOverview>(){}.getType();
    }

    /**
     * Caches entries by site id, along with the time they were stored
     */
    public void cacheDataBySite(final String siteId, final TrafficOverview trafficOverview) {
        preferenceAccessor.set(siteId, gson.toJson(trafficOverview, getDataType()));
        preferenceAccessor.set(siteId + TIMESTAMP_SUFFIX_KEY, System.currentTimeMillis());
    }

    public boolean isCachedDataBySiteFresh(final String siteId) {
        final long lastUpdate = preferenceAccessor.getLong(siteId + TIMESTAMP_SUFFIX_KEY);
        // Age is now minus the stored time, and only a strictly smaller age than one hour counts
        // as fresh: data cached 59 minutes ago passes, data cached exactly 60 minutes ago does
        // not.
        return System.currentTimeMillis() - lastUpdate < TimeUnit.HOURS.toMillis(1);
    }

    @Override
    String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
