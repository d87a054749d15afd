/*
 * Caches SubscribersOverview through BaseDataCache, supplying its Gson type and its timestamp key.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview;
import com.lorroza.android.authstore.PreferenceAccessor;

import java.lang.reflect.Type;

public class SubscribersCache extends BaseDataCache<SubscribersOverview> {

	private static final String LAST_UPDATE = "subscribersCacheLastUpdate";

	public SubscribersCache(PreferenceAccessor preferenceAccessor, Gson gson) {
		super(preferenceAccessor, gson);
	}

	@Override
	Type getDataType() {
		return new TypeToken<SubscribersOverview>(){}.getType();
	}

	/**
	 * Only delegates to the base method. Because clear() runs first inside super.cacheData,
	 * anything written through the accessor before this call is wiped by it.
	 */
	@Override
	public void cacheData(String key, SubscribersOverview data) {
		super.cacheData(key, data);
	}

	@Override
	String getLastCachedTimestampKey() {
		return LAST_UPDATE;
	}
}
