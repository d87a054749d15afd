/*
 * Fetches an asset authorization token with a synchronous call through a Retrofit client that is
 * built once, with its own OkHttp disk cache and interceptors.
 */
package com.lorroza.android.squarespaceapi.assets

import android.app.Application
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.squarespaceapi.ApiProvider
import com.lorroza.android.squarespaceapi.HostManager
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.interceptors.AuthorizationInterceptor
import com.lorroza.mobile.logger.Logger
import java.io.File
import java.io.IOException
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Response

internal class AssetTokenRepository(
    private val application: Application,
    private val hostManager: HostManager,
    private val authorizationInterceptor: AuthorizationInterceptor,
    private val websiteIdentifierProvider: () -> String
) {
    private val logger: Logger = AndroidLogger.Factory().create("AssetTokenRepository")

    companion object {
        // 1 * 1024 * 1024 = 1,048,576 bytes for the token cache directory.
        private const val CACHE_SIZE: Long = 1 * 1024 * 1024L
    }

    private val retrofitClient by lazy {
        val cacheDirectory = File(application.cacheDir, "asset_protection_tokens")
        val cache = Cache(cacheDirectory, CACHE_SIZE)

        val httpClient = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(FixedCacheInterceptor())
            .build()

        val gsonApiProvider = ApiProvider(hostManager.currentEnvironment, httpClient, emptyMap())

        Retrofitter(gsonApiProvider)
    }

    @Throws(IOException::class)
    fun getToken(): String? {
        // The website identifier is read on every call rather than captured when the client is
        // built.
        val apiCall = retrofitClient.api(websiteIdentifierProvider.invoke(), AssetProtectionApi::class.java).getToken()
        val response: Response<AssetProtectionToken> = apiCall.execute()

        // A non-2xx reply yields null, which the authenticator treats as no retry; network
        // failures propagate as IOException.
        return if (response.isSuccessful) response.body()!!.token else null
    }
}
