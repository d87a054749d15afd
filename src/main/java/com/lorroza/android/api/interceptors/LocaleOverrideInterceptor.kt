package com.lorroza.android.api.interceptors

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor used in HTTP service calls to manage locale overrides on the server side
 */
class LocaleOverrideInterceptor(private val siteConfig: SiteConfiguration?, private val accountConfig: AccountConfiguration?) : Interceptor {

    /**
     * Both factories put the site and account headers in the same mode. To mix modes, pass the
     * enums directly. Pass null to omit a header.
     */
    companion object {

        /** Returns a new interceptor. Locale configurations will be determined by the server rather than set in the app. */
        fun useServer() = LocaleOverrideInterceptor(
                siteConfig = SiteConfiguration.USE_SERVER,
                accountConfig = LocaleOverrideInterceptor.AccountConfiguration.USE_SERVER
        )

        /** Returns a new interceptor. Locale configurations will follow the default configuration. */
        fun useDefault() = LocaleOverrideInterceptor(
                siteConfig = SiteConfiguration.DEFAULT,
                accountConfig = LocaleOverrideInterceptor.AccountConfiguration.DEFAULT
        )

    }

    /**
     * The possible site-wide options for the `X-MOBILE-SITE-LOCALE` header. Use [DEFAULT] to
     * use the default configuration, or use [USE_SERVER] to respect the locale configuration set on the server.
     *
     * The following are the possible values:
     * - `default`
     * - `use-server`
     */
    enum class SiteConfiguration(val value: String) {
        DEFAULT("default"),
        USE_SERVER("use-server")
    }

    /**
     * The possible account-wide options for the `X-MOBILE-ACCOUNT-LOCALE` header. Use [DEFAULT] to
     * use the default configuration, or use [USE_SERVER] to respect the locale configuration set on the server.
     *
     * The following are the possible values:
     * - `default`
     * - `use-server`
     */
    enum class AccountConfiguration(val value: String) {
        DEFAULT("default"),
        USE_SERVER("use-server")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // The account header goes first, then the site header. A null configuration leaves its
        // header out instead of sending an empty value.
        val modifiedHeaders = originalRequest.headers.newBuilder()
                .addIfValueNotNull("X-MOBILE-ACCOUNT-LOCALE", accountConfig?.value)
                .addIfValueNotNull("X-MOBILE-SITE-LOCALE", siteConfig?.value)
                .build()

        // headers() replaces the whole set with the copy, which already holds the original
        // headers.
        val modifiedRequest = originalRequest.newBuilder()
                .headers(modifiedHeaders)
                .build()

        return chain.proceed(modifiedRequest)
    }

    /**
     * Member extension, so it can only be called where an instance of this class is the receiver.
     */
    fun Headers.Builder.addIfValueNotNull(key: String, value: String?) = this.apply {
        if (value != null) this.add(key, value)
    }

}
