package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.commons.util.Utils;

import java.lang.reflect.Type;

public abstract class BaseDataCache<T> implements StoreCache {

	/**
	 * One hour in milliseconds: 1000 * 60 * 60 = 3,600,000.
	 */
	protected static final long CACHE_VALIDITY = 1000 * 60 * 60;

	/** Indicates whether a pull of data associated with the cache failed **/
	private static final String HAS_ERROR = "pullFailed";

	protected final PreferenceAccessor preferenceAccessor;
	protected final Gson gson;

	BaseDataCache(PreferenceAccessor preferenceAccessor, Gson gson) {
		this.preferenceAccessor = preferenceAccessor;
		this.gson = gson;
	}

	public T getCachedData(String key) {
		String json = preferenceAccessor.getString(key);

		// A missing or blank entry returns null instead of being handed to Gson.
		if (Utils.isBlank(json)) {
			return null;
		}

		return this.gson.fromJson(json, getDataType());
	}

	/**
	 * Caches the passed in data object. Calls to this method should call
	 * the <pre>super:cacheData</pre> method after any related cache clear or
	 * time stamp operations.
	 */
	public void cacheData(String key, T data) {
		// Clearing runs first, so the new entry and its timestamp are the last writes made.
		clear();
		preferenceAccessor.set(key, gson.toJson(data, getDataType()));
		// The timestamp is written after the data, and isCachedDataFresh reads it.
		preferenceAccessor.set(getLastCachedTimestampKey(), System.currentTimeMillis());
	}

	public void setHasError(boolean setHasError) {
		preferenceAccessor.set(HAS_ERROR, setHasError);
	}

	public boolean getHasError() {
		return preferenceAccessor.getBoolean(HAS_ERROR);
	}

	@Override
	public void clear() {
		preferenceAccessor.clear();
	}

	public long getLastCachedTimestamp() {
		return preferenceAccessor.getLong(getLastCachedTimestampKey());
	}

	public boolean isCachedDataFresh() {
		// Data written at time t stays fresh until just before t + 3,600,000 ms, because the
		// comparison is strict.
		return (System.currentTimeMillis() - getLastCachedTimestamp() < CACHE_VALIDITY);
	}

	abstract Type getDataType();

	abstract String getLastCachedTimestampKey();
}
