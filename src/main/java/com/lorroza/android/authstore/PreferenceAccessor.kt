/*
 * Typed layer over one SharedPreferences: missing keys read as null, false, -1 or an empty set,
 * set operators write with apply, and setSynchronously and clear block on commit.
 */
package com.lorroza.android.authstore

import android.content.SharedPreferences

class PreferenceAccessor(private val prefs: SharedPreferences) {

    /**
     * Substitutes an empty set if getStringSet still yields null.
     */
    fun getStringSet(key: String): Set<String> = prefs.getStringSet(key, mutableSetOf()) ?: mutableSetOf()

    fun getString(key: String) = prefs.getString(key, null)

    fun getBoolean(key: String) = getBoolean(key, false)

    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    /**
     * -1 stands for an absent key here and in getLong, so a stored -1 looks the same as no value.
     */
    fun getInt(key: String) = prefs.getInt(key, -1)

    fun getLong(key: String) = prefs.getLong(key, -1)

    fun setStringSet(key: String, stringSet: Set<String>) = edit().putStringSet(key, stringSet).apply()

    /**
     * A null value removes the key, as putString with null does.
     */
    operator fun set(key: String, value: String?) = edit().putString(key, value).apply()

    operator fun set(key: String, value: Int) = edit().putInt(key, value).apply()

    operator fun set(key: String, value: Long) = edit().putLong(key, value).apply()

    operator fun set(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

    fun setSynchronously(key: String, value: String) {
        edit().putString(key, value).commit()
    }

    fun setSynchronously(key: String, value: Int) {
        edit().putInt(key, value).commit()
    }

    fun setSynchronously(key: String, value: Long) {
        edit().putLong(key, value).commit()
    }

    fun setSynchronously(key: String, value: Boolean) {
        edit().putBoolean(key, value).commit()
    }

    fun clear() {
        edit().clear().commit()
    }

    /**
     * Each write opens its own Editor, so each call above is a separate edit.
     */
    private fun edit(): SharedPreferences.Editor = prefs.edit()
}
