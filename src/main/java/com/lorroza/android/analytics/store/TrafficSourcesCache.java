/*
 * Caches TrafficSources as JSON via BaseDataCache, supplying only the Gson type to deserialize
 * into and the preference key that records when the cache was last written.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.authstore.PreferenceAccessor;

import java.lang.reflect.Type;

/**
 * Storage via {@link SharedPreferences} for caching {@link TrafficSources}
 */
public class TrafficSourcesCache extends BaseDataCache<TrafficSources> {

    private static final String LAST_UPDATE = "trafficSourcesCacheLastUpdate";

    public TrafficSourcesCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        super(preferenceAccessor, gson);
    }

    @Override
    Type getDataType() {
        // The anonymous subclass captures TrafficSources as a runtime Type, which Gson needs to
        // rebuild the stored JSON.
        return new TypeToken<TrafficSources>(){}.getType();
    }

    @Override
    String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
