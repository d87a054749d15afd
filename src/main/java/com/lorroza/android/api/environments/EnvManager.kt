/*
 * Keeps the selected environment in private shared preferences and rebuilds it on every read,
 * falling back field by field to the default passed in. Setting environment saves all three fields
 * together, and reset removes them, so later reads return the default again.
 */
package com.lorroza.android.api.environments

import android.content.Context
import android.content.SharedPreferences
import com.lorroza.android.commons.util.Logger

class EnvManager(context: Context, private val defaultEnvironment: Env) {

    companion object {
        private const val PREFERENCE_HOST                     = "host_preferences"
        private const val PREFERENCE_HOST_ENVIRONMENT_NAME    = "host_environment_name"
        private const val PREFERENCE_HOST_SCHEME              = "host_scheme"
        private const val PREFERENCE_HOST_URL                 = "host_url"

        private val LOG  = Logger(EnvManager::class)
    }

    private val context: Context                    = context.applicationContext
    private val sharedPreferences: SharedPreferences by lazy {
        this.context.getSharedPreferences(PREFERENCE_HOST, Context.MODE_PRIVATE)
    }

    var environment: Env
        get() = Env(
            getString(PREFERENCE_HOST_ENVIRONMENT_NAME, defaultEnvironment.name),
            getString(PREFERENCE_HOST_SCHEME, defaultEnvironment.scheme),
            getString(PREFERENCE_HOST_URL, defaultEnvironment.host)
        )
        set(value) {
            // commit() writes synchronously, so a read straight after the setter sees the new
            // values.
            sharedPreferences.edit()
                .putString(PREFERENCE_HOST_ENVIRONMENT_NAME, value.name)
                .putString(PREFERENCE_HOST_SCHEME, value.scheme)
                .putString(PREFERENCE_HOST_URL, value.host)
                .commit()
        }


    fun reset() {
        sharedPreferences.edit()
            .remove(PREFERENCE_HOST_ENVIRONMENT_NAME)
            .remove(PREFERENCE_HOST_SCHEME)
            .remove(PREFERENCE_HOST_URL)
            .commit()
    }

    private fun getString(key: String, default: String): String {
        // Blank stored values count as missing, so each field falls back on its own: a saved blank
        // host yields the default host while a saved name is kept.
        val value = sharedPreferences.getString(key, null)?.takeIf { it.isNotBlank() }

        if (value == null) {
            LOG.warn("Overriding $key to: $default")
            return default
        }

        return value
    }

}
