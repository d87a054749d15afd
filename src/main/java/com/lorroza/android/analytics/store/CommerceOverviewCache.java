/*
 * Specialises BaseDataCache for CommerceOverview. The TypeToken type drives Gson parsing in
 * getCachedData, and the timestamp key lets isCachedDataFresh treat data saved under an hour ago
 * (3,600,000 ms) as fresh.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.authstore.PreferenceAccessor;

import java.lang.reflect.Type;

public class CommerceOverviewCache extends BaseDataCache<CommerceOverview> {

	private static final String LAST_UPDATE = "commerceOverviewCacheLastUpdate";

	public CommerceOverviewCache(PreferenceAccessor preferenceAccessor, Gson gson) {
		super(preferenceAccessor, gson);
	}

	@Override
	Type getDataType() {
		return new TypeToken<CommerceOverview>(){}.getType();
	}

	@Override
	String getLastCachedTimestampKey() {
		return LAST_UPDATE;
	}
}
