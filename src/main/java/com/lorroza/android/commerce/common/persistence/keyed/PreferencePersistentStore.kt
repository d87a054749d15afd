/*
 * Implements PersistentStore on top of an Android SharedPreferences instance. Each getter reads
 * straight through with the caller's default. Each writer logs through LOG and then makes one
 * change through the private edit helper, so every put, remove or clear is its own editor
 * transaction.
 */
package com.lorroza.android.commerce.common.persistence.keyed

import android.content.SharedPreferences

class PreferencePersistentStore(
    private val prefs: SharedPreferences
) : PersistentStore {

    override fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    override fun putString(key: String, value: String) {
        LOG.debug("Persisting: $key -> $value")
        prefs.edit { putString(key, value) }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    override fun putBoolean(key: String, value: Boolean) {
        LOG.debug("Persisting: $key -> $value")
        prefs.edit { putBoolean(key, value) }
    }

    override fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
    override fun putInt(key: String, value: Int) {
        LOG.debug("Persisting: $key -> $value")
        prefs.edit { putInt(key, value) }
    }

    override fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)
    override fun putLong(key: String, value: Long) {
        LOG.debug("Persisting: $key -> $value")
        prefs.edit { putLong(key, value) }
    }

    override fun remove(key: String) {
        LOG.debug("Removing: $key")
        prefs.edit { remove(key) }
    }

    override fun clear() {
        LOG.debug("Clearing all persisted values")
        prefs.edit { clear() }
    }

    /**
     * Takes a lambda, so it does not clash with the member edit() it calls. It applies the editor
     * after the block, which updates memory at once and writes to disk asynchronously.
     */
    private inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
        val editor = this.edit()
        action(editor)
        editor.apply()
    }
}
