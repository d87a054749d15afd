package com.lorroza.android.core.keyed

/**
 * A key-value store whose values outlive the process.
 */
interface PersistentStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(key: String, value: Long)
}
