package com.lorroza.android.squarespaceapp.util

import java.util.Locale

private fun String.capitalizeLocale(locale: Locale) =
    if (isNotEmpty() && this[0].isLowerCase()) {
        // Only the first character is uppercased, with the locale's own rules, so "français"
        // becomes "Français" and the rest stays unchanged.
        substring(0, 1).uppercase(locale) + substring(1)
    } else {
        this
    }

/**
 * Used to compute the capitalized, locale specific display string,
 *  e.g. the display language of a French locale is `français`
 *  but [displayLanguage] would return `Français`
 */
internal fun Locale.displayLanguage(): String =
    getDisplayLanguage(this).capitalizeLocale(this)
