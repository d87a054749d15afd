/*
 * Picks the localized privacy-policy or terms-of-service link from the current locale's language,
 * choosing among the constants in SupportDocsProviderKt. Each call reads the locale again, so a
 * language change applies on the next call without rebuilding the provider.
 */
package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.i18n.PlatformLocale
import com.lorroza.android.localization.CurrentLocaleProvider

import java.util.Locale

import javax.inject.Inject

/**
 * SupportDocsProvider class dealing with different URLS for different languages
 *
 */
class SupportDocsProvider @Inject constructor(private val currentLocaleProvider: CurrentLocaleProvider) {

    fun getPrivacyPolicyUrl(): String {
        // The language code is lowercased and compared with each PlatformLocale's Android
        // language. Any language other than French, German, Spanish, Italian or Portuguese,
        // including an empty one, gets the English link.
        val languageCode = currentLocaleProvider.locale.language.toLowerCase(Locale.getDefault())
        return when (languageCode) {
            PlatformLocale.FRENCH.androidLocale.language -> PRIVACY_POLICY_FR
            PlatformLocale.GERMAN.androidLocale.language -> PRIVACY_POLICY_DE
            PlatformLocale.SPANISH.androidLocale.language -> PRIVACY_POLICY_ES
            PlatformLocale.ITALIAN.androidLocale.language -> PRIVACY_POLICY_IT
            PlatformLocale.PORTUGUESE.androidLocale.language -> PRIVACY_POLICY_PT
            else -> PRIVACY_POLICY_EN
        }
    }

    fun getTermsOfServiceUrl(): String {
        // Same matching as for the privacy policy, but returns the terms-of-service entry with the
        // same language suffix.
        val languageCode = currentLocaleProvider.locale.language.toLowerCase(Locale.getDefault())
        return when (languageCode) {
            PlatformLocale.FRENCH.androidLocale.language -> TERMS_OF_SERVICE_FR
            PlatformLocale.GERMAN.androidLocale.language -> TERMS_OF_SERVICE_DE
            PlatformLocale.SPANISH.androidLocale.language -> TERMS_OF_SERVICE_ES
            PlatformLocale.ITALIAN.androidLocale.language -> TERMS_OF_SERVICE_IT
            PlatformLocale.PORTUGUESE.androidLocale.language -> TERMS_OF_SERVICE_PT
            else -> TERMS_OF_SERVICE_EN
        }
    }
}
