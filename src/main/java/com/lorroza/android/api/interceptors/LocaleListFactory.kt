package com.lorroza.android.api.interceptors

import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import java.util.Locale

/** A factory for creating resolved lists of Locales. */
object LocaleListFactory {

    /**
     * Provides the OS-provided, user-preferred list of locale objects. Locales in the list are prioritized in decreasing order of preference.
     *
     * @param context The context used to check the system resources for locale preferences list
     *
     * @return A list of locales based on the user's locale settings. The list will be in the preferred order set in the
     * OS settings, with the most desirable locale first.
     **/
    @JvmStatic
    fun createAndroidOsLocales(context: Context): List<Locale> {
        val androidLocales: LocaleListCompat = ConfigurationCompat.getLocales(context.resources.configuration)

        // Null entries are dropped. The list can still be empty, and LocaleInterceptor rejects an
        // empty list.
        return (0 until androidLocales.size())
                .mapNotNull { androidLocales[it] }
                .toList()
    }
}
