/*
 * Supplies the localized privacy policy addresses for the locale-driven URL lookup of its base
 * class, and holds nothing but the language table.
 */
package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.i18n.PlatformLocale
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.SupportUrlProvider
import javax.inject.Inject

class PrivacyPolicyUrlProvider @Inject constructor(
    currentLocaleProvider: CurrentLocaleProvider
) : SupportUrlProvider(currentLocaleProvider) {
    /**
     * Keys are the language codes of each PlatformLocale's Android locale, with no country part,
     * so entries differ by language only; six languages are listed.
     */
    override val languageUrlMap = mapOf(
        PlatformLocale.ENGLISH.androidLocale.language to "https://www.lorroza.com/privacy/",
        PlatformLocale.FRENCH.androidLocale.language to "https://fr.lorroza.com/confidentialite",
        PlatformLocale.GERMAN.androidLocale.language to "https://de.lorroza.com/datenschutz",
        PlatformLocale.SPANISH.androidLocale.language to "https://es.lorroza.com/privacidad",
        PlatformLocale.ITALIAN.androidLocale.language to "https://it.lorroza.com/Privacy",
        PlatformLocale.PORTUGUESE.androidLocale.language to "https://pt.lorroza.com/privacidade"
    )
}
