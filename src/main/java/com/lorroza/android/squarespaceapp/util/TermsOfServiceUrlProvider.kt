/*
 * Supplies the localized terms of service addresses for the locale-driven URL lookup of its base
 * class, and holds nothing but the language table.
 */
package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.i18n.PlatformLocale
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.SupportUrlProvider
import javax.inject.Inject

class TermsOfServiceUrlProvider @Inject constructor(
    currentLocaleProvider: CurrentLocaleProvider
) : SupportUrlProvider(currentLocaleProvider) {
    /**
     * Keys are the language code of each PlatformLocale's Android locale, with no country part, so
     * entries differ by language only; the six languages match the privacy policy table.
     */
    override val languageUrlMap = mapOf(
        PlatformLocale.ENGLISH.androidLocale.language to "https://www.lorroza.com/terms-of-service",
        PlatformLocale.FRENCH.androidLocale.language to "https://fr.lorroza.com/conditions-utilisation",
        PlatformLocale.GERMAN.androidLocale.language to "https://de.lorroza.com/nutzungsbedingungen",
        PlatformLocale.SPANISH.androidLocale.language to "https://es.lorroza.com/condiciones-de-uso",
        PlatformLocale.ITALIAN.androidLocale.language to "https://it.lorroza.com/termini-del-servizio",
        PlatformLocale.PORTUGUESE.androidLocale.language to "https://pt.lorroza.com/termos-de-servico"
    )
}
