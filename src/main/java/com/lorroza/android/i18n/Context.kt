package com.lorroza.android.i18n

import android.content.Context
import java.util.Locale

/**
 * Returns the currently supported platform locale based on the resource value
 */
val Context.platformLocale: PlatformLocale
    get() {
        // The resource string must equal one entry's localeString exactly, such as "en-US".
        val localeString = getString(R.string.lib_i18n_platform_locale)
        return PlatformLocale.fromResourceLocale(localeString)
    }

/**
 * Gets the current active locale, resolved from the supported [PlatformLocale] values.
 *
 * Throws: If the locale string specified by the resources doesn't match a platform locale.
 */
@Deprecated(
    message = "This has be replaced with the more general `PlatformLocale`",
    replaceWith = ReplaceWith(
        "platformLocale.androidLocale",
        "com.lorroza.android.i18n.platformLocale",
        "com.lorroza.android.i18n.PlatformLocale"))
val Context.currentLocale: Locale
    get() {
        // SPANISH gives a locale with an empty region here, unlike its localeString.
        return platformLocale.androidLocale
    }

/**
 * Function form of [platformLocale], for the callers written against it.
 */
@JvmName("findPlatformLocale")
fun Context.getPlatformLocale(): PlatformLocale = platformLocale

/**
 * Function form of [currentLocale], for the callers written against it.
 */
@Suppress("DEPRECATION")
@JvmName("findCurrentLocale")
fun Context.getCurrentLocale(): Locale = currentLocale
