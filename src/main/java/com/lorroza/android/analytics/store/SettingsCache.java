/*
 * Caches AnalyticsSettings as JSON through BaseDataCache. Its timestamp key does not follow the
 * sibling caches' naming pattern, and renaming it would stop getLastCachedTimestamp from reading
 * timestamps already stored.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.authstore.PreferenceAccessor;

import java.lang.reflect.Type;

/**
 * Caching and retrieval of settings data. 
 */
public class SettingsCache extends BaseDataCache<AnalyticsSettings> {

	private static final String LAST_UPDATE = "settingsUpdated";

	public SettingsCache(PreferenceAccessor preferenceAccessor, Gson gson) {
		super(preferenceAccessor, gson);
	}

	@Override
	Type getDataType() {
		return new TypeToken<AnalyticsSettings>(){}.getType();
	}

	@Override
	String getLastCachedTimestampKey() {
		return LAST_UPDATE;
	}
}
