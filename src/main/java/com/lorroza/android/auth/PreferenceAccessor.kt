/*
 * Wraps one SharedPreferences with typed getters that supply fixed defaults, and setters that open
 * a fresh editor on every call. The set operators persist with apply, which updates memory at once
 * and writes to disk in the background. setSynchronously and clear use commit, which blocks until
 * the write is done. Each write is its own edit, so several sets are never grouped into one
 * change.
 */
package com.lorroza.android.auth

import android.content.SharedPreferences
import java.util.LinkedHashSet

class PreferenceAccessor(private val prefs: SharedPreferences) {

    public fun getString(key: String?): String? {
        return prefs.getString(key, null)
    }

    public fun getBoolean(key: String?): Boolean {
        return getBoolean(key, false)
    }

    public fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    /**
     * A missing key yields -1, so an absent value looks the same as a stored -1; getLong does the
     * same.
     */
    public fun getInt(key: String?): Int {
        return prefs.getInt(key, -1)
    }

    public fun getLong(key: String?): Long {
        return prefs.getLong(key, -1)
    }

    public fun getStringSet(key: String): Set<String> {
        // Falls back to an empty set when the key is absent, and the elvis covers a null platform
        // return.
        return prefs.getStringSet(key, LinkedHashSet<String>()) ?: LinkedHashSet()
    }

    public fun setStringSet(key: String, stringSet: Set<String>) {
        edit().putStringSet(key, stringSet).apply()
    }

    public operator fun set(key: String, value: Int) {
        edit().putInt(key, value).apply()
    }

    /**
     * A null value removes the key, which AuthStore relies on to clear entries.
     */
    public operator fun set(key: String, value: String?) {
        edit().putString(key, value).apply()
    }

    public operator fun set(key: String, value: Long) {
        edit().putLong(key, value).apply()
    }

    public operator fun set(key: String, value: Boolean) {
        edit().putBoolean(key, value).apply()
    }

    fun setSynchronously(key: String, value: Int) {
        edit().putInt(key, value).commit()
    }

    fun setSynchronously(key: String, value: String) {
        edit().putString(key, value).commit()
    }

    fun setSynchronously(key: String, value: Long) {
        edit().putLong(key, value).commit()
    }

    fun setSynchronously(key: String, value: Boolean) {
        edit().putBoolean(key, value).commit()
    }

    public fun clear() {
        edit().clear().commit()
    }

    private fun edit(): SharedPreferences.Editor {
        return prefs.edit()
    }
}
