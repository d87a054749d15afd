/*
 * Adds a cache lifetime to successful token responses by reading the JWT's expiry from the JSON
 * body and writing a max-age that ends at that moment, plus Vary headers on Origin and
 * Authorization. Any failure while doing so is logged and the response goes through unchanged,
 * with its body restored if it was already read.
 */
package com.lorroza.android.squarespaceapi.assets

import androidx.annotation.VisibleForTesting
import com.auth0.android.jwt.JWT
import com.google.gson.JsonParser
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.mobile.logger.Logger
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class FixedCacheInterceptor(private val clock: Clock = Clock()) : Interceptor {

    private val logger: Logger = AndroidLogger.Factory().create("FixedCacheInterceptor")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Kept once read, so the fallback can rebuild a body the consumed stream can no longer
        // supply.
        var readBody: String? = null

        return kotlin.runCatching {
            if (response.code == 200) {
                val responseBody = response.body!!
                // we can only call the body's stream once - store it for later and reuse it
                val body = responseBody.string().also { readBody = it }

                val token = JsonParser().parse(body).asJsonObject.get(BODY_KEY_TOKEN).asString
                val jwt = JWT(token)
                // A token without an exp claim throws here and falls through to the logged
                // fallback.
                val expiresAt = jwt.expiresAt!!

                response.newBuilder()
                    .addHeader("Vary", "Origin")
                    .addHeader("Vary", "Authorization")
                    .header(HEADER_KEY_CACHE_CONTROL, buildCacheControlHeaderValue(response.cacheControl, expiresAt))
                    .body(body.toResponseBody(responseBody.contentType()))
                    .build()
            } else {
                response
            }
        }.getOrElse { e ->
            logger.info(e, "Error adding a cache hint to the response")
            readBody?.let { response.newBuilder().body(it.toResponseBody(response.body?.contentType())).build() } ?: response
        }
    }

    @VisibleForTesting
    internal fun buildCacheControlHeaderValue(currentCacheControl: CacheControl?, expiresAt: Date): String {
        val cacheControlAsString = currentCacheControl?.toString() ?: ""

        // Any existing max-age wins and is kept as is; otherwise one is appended.
        return if (cacheControlAsString.contains(CACHE_CONTROL_KEY_MAX_AGE)) {
            cacheControlAsString
        } else {
            val separator = if (cacheControlAsString.isNotEmpty()) ", " else ""
            // For example "no-cache" with expiry 90,000 ms away gives "no-cache, max-age=90"; with
            // no prior header it is just "max-age=90".
            val millisUntilExpired = expiresAt.time - clock.getCurrentTimeInMillis()
            "$cacheControlAsString$separator${CACHE_CONTROL_KEY_MAX_AGE}=${TimeUnit.MILLISECONDS.toSeconds(millisUntilExpired)}"
        }
    }
}
