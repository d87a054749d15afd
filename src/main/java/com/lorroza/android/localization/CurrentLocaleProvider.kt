/*
 * Supplies the app's current locale both as a java.util.Locale and as a locale string, each
 * recomputed on every read from the same PlatformLocale, which is forced to English whenever the
 * i18n build flag is off.
 */
package com.lorroza.android.localization

import android.content.Context
import com.lorroza.android.i18n.PlatformLocale
import com.lorroza.android.i18n.getPlatformLocale
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

class CurrentLocaleProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val i18nEnabledProvider: I18nEnabledProvider,
) {
    /**
     * Both public properties go through this getter, so they always agree for a given flag value.
     */
    private val Context.platformLocale: PlatformLocale
        get() {
            return if (i18nEnabledProvider.isEnabled) {
                getPlatformLocale()
            } else {
                PlatformLocale.ENGLISH
            }
        }

    val locale: Locale get() = context.platformLocale.androidLocale

    val localeString: String get() = context.platformLocale.localeString
}
