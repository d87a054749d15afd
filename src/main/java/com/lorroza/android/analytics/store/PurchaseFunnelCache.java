/*
 * Binds PurchaseFunnel to the shared JSON cache. The anonymous TypeToken subclass captures the
 * full type so Gson can rebuild the object, and the returned key is where cacheData stamps
 * System.currentTimeMillis().
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;
import com.lorroza.android.authstore.PreferenceAccessor;

import java.lang.reflect.Type;

public class PurchaseFunnelCache extends BaseDataCache<PurchaseFunnel> {

	private static final String LAST_UPDATE = "purchaseFunnelCacheLastUpdate";

	public PurchaseFunnelCache(PreferenceAccessor preferenceAccessor, Gson gson) {
		super(preferenceAccessor, gson);
	}

	@Override
	Type getDataType() {
		return new TypeToken<PurchaseFunnel>() {}.getType();
	}

	@Override
	String getLastCachedTimestampKey() {
		return LAST_UPDATE;
	}
}
