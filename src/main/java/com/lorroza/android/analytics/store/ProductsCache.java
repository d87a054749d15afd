/*
 * Gives BaseDataCache the Products type and its own timestamp key. A save at time t stays fresh
 * while now minus t is under one hour; saved at 0 ms, it is stale from 3,600,000 ms.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.model.Products;
import com.lorroza.android.authstore.PreferenceAccessor;

import java.lang.reflect.Type;

public class ProductsCache extends BaseDataCache<Products> {

	private static final String LAST_UPDATE = "productsCacheLastUpdate";

	public ProductsCache(PreferenceAccessor preferenceAccessor, Gson gson) {
		super(preferenceAccessor, gson);
	}

	@Override
	Type getDataType() {
		return new TypeToken<Products>(){}.getType();
	}

	@Override
	String getLastCachedTimestampKey() {
		return LAST_UPDATE;
	}
}
