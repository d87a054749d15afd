package com.lorroza.android.i18n

import java.util.Locale

/**
 * Enumerates the locales and region codes that the platform supports.
 */
enum class PlatformLocale(
    private val language: String,
    private val region: String
) {
    /**
     * The region parts are used both in localeString and in androidLocale.
     */
    ENGLISH("en", "US"),
    FRENCH("fr", "FR"),
    GERMAN("de", "DE"),
    ITALIAN("it", "IT"),
    PORTUGUESE("pt", "BR"),
    SPANISH("es", "419");

    /**
     * Generates a string with the locale in the format expected by resource configuration
     *
     * For example, the USA English locale would be "en-US"
     */
    val localeString: String
        get() = "$language-$region"

    /**
     * Generates a system supported java [Locale] for this platform locale
     */
    val androidLocale: Locale
        get() {
            // Spanish is handled manually: its region code is omitted
            return when(this) {
                // This drops the region, so SPANISH gives Locale("es", "") while its localeString
                // stays "es-419".
                SPANISH -> Locale(language, "")
                else -> Locale(language, region)
            }
        }

    companion object {
        /**
         * Given a resLocale string, such as "en-US", this method finds the resource locale
         *
         * @throws IllegalArgumentException if the platform doesn't have a locale that matches the string
         */
        internal fun fromResourceLocale(resLocale: String): PlatformLocale {
            // The comparison is exact and case-sensitive, so "en-us" or "en_US" throws. Each
            // localeString must stay unique for the lookup to be unambiguous.
            return values().find { it.localeString == resLocale }
                ?: throw IllegalArgumentException("Unexpected platform locale string $resLocale")
        }
    }

}
