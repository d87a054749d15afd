/*
 * Supplies links to the AI content generation terms page in several languages, as a map from
 * language code to page, to the support URL provider base class, which is built with the current
 * locale provider.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.i18n.PlatformLocale
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.SupportUrlProvider
import javax.inject.Inject

class AiWriterSupportUrlProvider @Inject constructor(
    currentLocaleProvider: CurrentLocaleProvider,
) : SupportUrlProvider(currentLocaleProvider) {

    /**
     * The map is rebuilt on every read because this is a getter. Only six languages have entries,
     * and each key is the language of that platform locale's Android locale.
     */
    override val languageUrlMap: Map<String, String>
        get() = mapOf(
            PlatformLocale.ENGLISH.androidLocale.language to "https://www.lorroza.com/cgterms",
            PlatformLocale.FRENCH.androidLocale.language to "https://fr.lorroza.com/conditions-relatives-a-la-generation-de-contenu",
            PlatformLocale.GERMAN.androidLocale.language to "https://de.lorroza.com/bedingungen-fuer-die-generierung-von-inhalten",
            PlatformLocale.SPANISH.androidLocale.language to "https://es.lorroza.com/condiciones-generacion-contenido",
            PlatformLocale.ITALIAN.androidLocale.language to "https://it.lorroza.com/cgterms",
            PlatformLocale.PORTUGUESE.androidLocale.language to "https://pt.lorroza.com/termosgc",
        )
}
