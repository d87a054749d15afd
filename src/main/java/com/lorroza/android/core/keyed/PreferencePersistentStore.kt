/*
 * Backs PersistentStore with one injected SharedPreferences instance. Reads see earlier puts at
 * once, because apply updates the in-memory values before its disk write finishes.
 */
package com.lorroza.android.core.keyed

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * A [PersistentStore] kept in SharedPreferences; writes are applied asynchronously.
 */
class PreferencePersistentStore @Inject constructor(
    private val prefs: SharedPreferences
) : PersistentStore {

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        // The write to disk happens later, so a process that dies before it completes can lose the
        // value.
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
