/*
 * Fetches the site configuration for one identifier, either blocking or suspending. withIdentifier
 * binds the identifier to the shared ApiClient, and the request object builds its Api proxy once,
 * on first use. The blocking path runs through execute, which logs failed status codes and wraps
 * JSON and IO errors in SquarespaceApiException. The suspend path leaves its errors unwrapped.
 */
package com.lorroza.android.siteconfig.external

import com.google.gson.JsonSyntaxException
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.SquarespaceApiException
import java.io.IOException
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Response

/**
 * Http client for config/json endpoint.
 */
class SiteConfigClient @Inject constructor(private val apiClient: ApiClient) {
    fun withIdentifier(identifier: String): IdentifiedRequest = IdentifiedRequest(identifier, apiClient)

    /**
     * Request configuration after the identifier is known.
     */
    class IdentifiedRequest(private val identifier: String, private val client: ApiClient) {
        internal var log = Logger(IdentifiedRequest::class)

        // Built on first access, so creating an IdentifiedRequest makes no proxy until a request
        // is sent.
        private val api: Api by lazy {
            client.getApi(identifier, Api::class.java)
        }

        fun getConfigLegacy(): SiteConfig {
            // Retrofit gives a non-successful response a null body, and execute returns such
            // responses unchanged, so the !! throws in that case.
            return execute { api.getConfigLegacy() }.body()!!
        }

        /**
         * GET config.
         */
        suspend fun getConfig(): SiteConfig {
            return api.getConfig()
        }

        internal fun <T> execute(block: () -> Call<T>): Response<T> {
            val call = block()
            // Lazy so the request is read only when an error message needs its URL and body.
            val requestLazy = lazy { call.request() }
            try {
                val response = client.hitApi(call)
                if (!response.isSuccessful) {
                    log.debug { "Network error code: ${response.code()}, message: ${response.message()}" }
                }
                return response
            } catch (ex: JsonSyntaxException) {
                log.error(ex, { "There was a Json Syntax error attempting to reach ${requestLazy.value?.url}, with body ${requestLazy.value?.body}" })
                throw SquarespaceApiException(ex)
            } catch (ex: IOException) {
                log.error(ex, { "There was a network error attempting to reach ${requestLazy.value?.url}, with body ${requestLazy.value?.body}" })
                throw SquarespaceApiException(ex)
            }
        }
    }
}
