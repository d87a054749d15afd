package com.lorroza.android.localization

import com.lorroza.android.i18n.PlatformLocale

/**
 * The support URL can be localized based on a given set of [PlatformLocale]
 */
abstract class SupportUrlProvider(
    private val currentLocaleProvider: CurrentLocaleProvider,
) {
    /**
     * Provide a map of available support URIs partitioned by locale. This list should at least support English at
     * a key represented by [PlatformLocale.ENGLISH]
     */
    abstract val languageUrlMap: Map<String, String>

    /**
     * Get the support URL for the currently configured locale
     */
    fun getUrl(): String {
        val urlMap = languageUrlMap
        // The English entry is required even when the current language has its own URL. Without
        // it, getUrl always throws IllegalStateException.
        val defaultUrl = urlMap[PlatformLocale.ENGLISH.androidLocale.language]
            ?: error("Default support URL must be provided")
        // Looks up by language code only, so regional variants share one URL.
        return urlMap.getOrDefault(currentLocaleProvider.locale.language, defaultUrl)
    }
}
