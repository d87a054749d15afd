/*
 * Persists the last seen app version code in the given SharedPreferences. The setter writes
 * asynchronously via apply().
 */
package com.lorroza.android.commerce.common.launch

import android.content.SharedPreferences

private const val KEY_PREVIOUS_VERSION_CODE = "LaunchTypeStore_previous_version_code"

class LaunchTypeStore(
    private val store: SharedPreferences,
) {
    companion object {
        /**
         * The getter returns this when no version code has ever been stored.
         */
        const val NO_VERSION_CODE = 0
    }

    var previousVersionCode: Int
        get() = store.getInt(KEY_PREVIOUS_VERSION_CODE, NO_VERSION_CODE)
        set(value) { store.edit().putInt(KEY_PREVIOUS_VERSION_CODE, value).apply() }
}
