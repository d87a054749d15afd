/*
 * Gives the SupportUrlProvider base class the dispute-help article link for each supported
 * language. The base class also receives the current locale provider.
 */
package com.lorroza.android.payments.util

import com.lorroza.android.i18n.PlatformLocale
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.SupportUrlProvider
import javax.inject.Inject

class DisputeSupportUrlProvider @Inject constructor(
    currentLocaleProvider: CurrentLocaleProvider
) :
    SupportUrlProvider(currentLocaleProvider) {

    /**
     * The map is rebuilt on every read. Each key holds only the language part of a
     * PlatformLocale's Android locale, with no country, so regional variants of a language share
     * one entry.
     */
    override val languageUrlMap: Map<String, String>
        get() {
        return mapOf(
            PlatformLocale.ENGLISH.androidLocale.language to
                "https://support.example/hc/articles/23335901753869",
            PlatformLocale.FRENCH.androidLocale.language to
                "https://support.example/hc/fr-fr/articles/23335901753869-G%C3%A9rer-les-litiges-de-paiement",
            PlatformLocale.GERMAN.androidLocale.language to
                "https://support.example/hc/de/articles/23335901753869-Zahlungsstreitigkeiten-verwalten",
            PlatformLocale.SPANISH.androidLocale.language to
                "https://support.example/hc/es/articles/23335901753869-Administraci%C3%B3n-de-disputas-de-pago",
            PlatformLocale.ITALIAN.androidLocale.language to
                "https://support.example/hc/it/articles/23335901753869-Gestione-delle-controversie-sui-pagamenti",
            PlatformLocale.PORTUGUESE.androidLocale.language to
                "https://support.example/hc/pt/articles/23335901753869-Gerenciando-disputas-de-pagamento"
        )
    }
}
