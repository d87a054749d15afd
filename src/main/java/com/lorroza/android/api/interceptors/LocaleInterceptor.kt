package com.lorroza.android.api.interceptors

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor for providing locales with HTTP calls. Locales are provided to help with preferred language resolution on the backend.
 *
 * @param locales A list of locales to be prioritized with web service calls. All locales are added to every request; each locale
 * after the first gets a decreasing quality weight, down to a minimum of 0.1.
 */
class LocaleInterceptor(
        private val locales: List<Locale>
) : Interceptor {

    /**
     * Built once at construction. An empty locale list makes reduce throw, so construction fails.
     */
    private val acceptLanguage: String = headerLanguageString(locales)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // add() appends, so an Accept-Language header already on the request is kept alongside
        // this one.
        val modifiedHeaders = originalRequest.headers.newBuilder()
                .add("Accept-Language", acceptLanguage)
                .build()

        val modifiedRequest = originalRequest.newBuilder()
                .headers(modifiedHeaders)
                .build()

        return chain.proceed(modifiedRequest)
    }

    /**
     * For en-US, fr-FR, de this gives "en-US,fr-FR;q=0.9,de;q=0.8". The first tag carries no
     * weight, which means 1.0. Later weights stop falling at 0.1.
     */
    private fun headerLanguageString(locales: List<Locale>): String {
        var quality = 1.0
        return locales
                .map { it.toLanguageTag() }
                .reduce { acc, locale ->
                    quality -= if (quality >= 0.2) 0.1 else 0.0
                    "$acc,$locale;q=${String.format(Locale.US, "%.1f", quality)}"
                }
    }
}
