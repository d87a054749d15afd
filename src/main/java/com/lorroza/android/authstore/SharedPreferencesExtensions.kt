/*
 * Adds SharedPreferences helpers for reading keys with defaults of false or 0, writing a single
 * value at a time in the background, and watching a boolean or int key as an Rx stream. Each
 * stream sends the stored value first, then sends it again on every change to its key.
 */
package com.lorroza.android.authstore

import android.content.SharedPreferences
import com.lorroza.android.commons.util.Logger
import io.reactivex.Observable

private val LOG = Logger(SharedPreferences::class.java)

/**
 * A missing key reads as false, so a missing key and a stored false look the same.
 */
public fun SharedPreferences.getBoolean(key: String): Boolean {
    return this.getBoolean(key, false)
}

public fun SharedPreferences.getInt(key: String): Int {
    return this.getInt(key, 0)
}

/**
 * apply() changes the value in memory at once and writes it to disk in the background, reporting
 * no failure.
 */
public fun SharedPreferences.put(key: String, value: Boolean) {
    this.edit().putBoolean(key, value).apply()
}

public fun SharedPreferences.put(key: String, value: Int) {
    this.edit().putInt(key, value).apply()
}

public fun SharedPreferences.put(key: String, value: String) {
    this.edit().putString(key, value).apply()
}

public fun SharedPreferences.clear() {
    this.edit().clear().apply()
}

public fun SharedPreferences.observeBoolean(key: String): Observable<Boolean> {
    return Observable.create<Boolean> { emitter ->
        val observer = object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(prefs: SharedPreferences, preferenceKey: String?) {
                // A null key names no entry, so it is logged and skipped without emitting.
                preferenceKey ?: run {
                    LOG.error { "Observer key is null, for key: $key" }
                    return
                }

                // Changes to other keys are ignored; the new value is read back with the false
                // default.
                if (key == preferenceKey) {
                    emitter.onNext(prefs.getBoolean(key))
                }
            }
        }

        this.registerOnSharedPreferenceChangeListener(observer)

        // Disposing the subscription unregisters this subscriber's own listener.
        emitter.setCancellable {
            this.unregisterOnSharedPreferenceChangeListener(observer)
        }

        // The current value is emitted after registering, so every subscriber gets an initial
        // item; the stream never completes.
        emitter.onNext(getBoolean(key))
    }
}

/**
 * Works like observeBoolean, with a missing key read as 0.
 */
public fun SharedPreferences.observeInt(key: String): Observable<Int> {
    return Observable.create<Int> { emitter ->
        val observer = object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(prefs: SharedPreferences, preferenceKey: String?) {
                preferenceKey ?: run {
                    LOG.error { "Observer key is null, for key: $key" }
                    return
                }

                if (key == preferenceKey) {
                    emitter.onNext(prefs.getInt(key))
                }
            }
        }

        this.registerOnSharedPreferenceChangeListener(observer)

        emitter.setCancellable {
            this.unregisterOnSharedPreferenceChangeListener(observer)
        }

        emitter.onNext(getInt(key))
    }
}
