/*
 * Wraps SharedPreferences with default-valued reads (false, 0), single-key writes that each open
 * their own editor and apply asynchronously, and an Observable for one boolean key. That
 * Observable emits the current value on subscribe, emits again whenever the change listener
 * reports that key, and unregisters the listener on disposal.
 */
package com.lorroza.android.squarespaceapp.extensions

import android.content.SharedPreferences
import io.reactivex.Observable

fun SharedPreferences.getBoolean(key: String): Boolean {
    return this.getBoolean(key, false)
}

fun SharedPreferences.getInt(key: String): Int {
    return this.getInt(key, 0)
}

fun SharedPreferences.put(key: String, value: Boolean) {
    this.edit().putBoolean(key, value).apply()
}

fun SharedPreferences.put(key: String, value: Int) {
    this.edit().putInt(key, value).apply()
}

fun SharedPreferences.put(key: String, value: String?) {
    this.edit().putString(key, value).apply()
}

fun SharedPreferences.clear() {
    edit().clear().apply()
}

fun SharedPreferences.observeBoolean(key: String): Observable<Boolean> {
    return Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, observedKey ->
            if (key == observedKey) {
                emitter.onNext(sharedPreferences.getBoolean(key))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { unregisterOnSharedPreferenceChangeListener(listener) }
        // The listener is registered before this first read, so a change landing between the two
        // still reaches the emitter.
        emitter.onNext(getBoolean(key))
    }
}
