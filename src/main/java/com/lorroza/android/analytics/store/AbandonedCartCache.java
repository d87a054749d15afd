/*
 * Plugs AbandonedCart into the generic JSON cache in BaseDataCache by supplying the Gson type used
 * to read and write it and the preference key under which each save records its time.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart;
import com.lorroza.android.authstore.PreferenceAccessor;

import java.lang.reflect.Type;

public class AbandonedCartCache extends BaseDataCache<AbandonedCart> {

	private static final String LAST_UPDATE = "abandonedCartCacheLastUpdate";

	public AbandonedCartCache(PreferenceAccessor preferenceAccessor, Gson gson) {
		super(preferenceAccessor, gson);
	}

	@Override
	Type getDataType() {
		return new TypeToken<AbandonedCart>(){}.getType();
	}

	@Override
	public String getLastCachedTimestampKey() {
		return LAST_UPDATE;
	}
}
