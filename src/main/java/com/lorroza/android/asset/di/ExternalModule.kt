/*
 * Provides the asset feature's singleton networking bindings and its feature flags through Hilt. A
 * media OkHttpClient, extended with cookies and an authenticator, feeds the media Retrofit API,
 * whose host comes from the current environment. The asset drop API comes from the shared
 * ApiClient, keyed by the signed-in identity. Flag providers are unscoped, so each injection reads
 * FeatureClient again with false as the fallback.
 */
package com.lorroza.android.asset.di

import android.net.Uri
import com.google.gson.Gson
import com.lorroza.android.api.environments.Env
import com.lorroza.android.asset.external.AssetDropApi
import com.lorroza.android.asset.external.MediaServiceApi
import com.lorroza.android.asset.external.MediaServiceAuthenticator
import com.lorroza.android.asset.features.AssetManagementFeatures
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.converters.StringConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.net.CookieManager
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ExternalModule {

    @Provides
    @Singleton
    @MediaServiceOkHttpClient
    fun providesMediaServiceOkHttpClient(
        baseBuilder: OkHttpClient.Builder,
        authenticator: MediaServiceAuthenticator
    ): OkHttpClient {
        // A new CookieManager gives this client its own in-memory cookie store for the singleton's
        // lifetime. OkHttp calls the authenticator when a response demands credentials, such as a
        // 401.
        return baseBuilder
            .cookieJar(JavaNetCookieJar(CookieManager()))
            .authenticator(authenticator)
            .build()
    }

    @Provides
    @Singleton
    fun providesMediaApi(
        gson: Gson,
        @MediaServiceOkHttpClient mediaClient: OkHttpClient,
        environment: Env
    ): MediaServiceApi {
        // Builds a base URL from the scheme and media host only, for example "https" with
        // "media.<host>", so endpoint paths come from MediaServiceApi.
        val baseUrl =
            Uri.Builder().scheme(environment.scheme).authority(environment.toMediaHost())
                .build().toString()
        // Retrofit tries converter factories in the order they were added, so
        // StringConverterFactory gets the first chance at each type and Gson handles the rest.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(mediaClient)
            .addConverterFactory(StringConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(MediaServiceApi::class.java)
    }

    @Provides
    @Singleton
    fun providesAssetDropApi(authStore: AuthStore, apiClient: ApiClient): AssetDropApi {
        // Throws when no identifier is present at first injection. Being @Singleton, the API stays
        // bound to that first identifier.
        return apiClient.getApi(
            authStore.currentAuthId.identifier!!,
            AssetDropApi::class.java
        )
    }

    @Provides
    @AssetManagerFeatureFlag
    fun providesAssetManagerFeatureFlag(featureClient: FeatureClient): Boolean {
        val flag = AssetManagementFeatures.ASSET_MANAGER_FEATURE_FLAG
        return featureClient.valueForFeature(flag, Boolean::class, false)
    }

    @Provides
    @AssetDropFeatureFlag
    fun providesAssetDropFeatureFlag(featureClient: FeatureClient): Boolean =
        featureClient.valueForFeature(AssetManagementFeatures.ASSET_DROP_FEATURE_FLAG, Boolean::class, false)

    @Provides
    @AssetDropUseMockServer
    fun providesAssetDropUserMockServer(featureClient: FeatureClient): Boolean =
        featureClient.valueForFeature(AssetManagementFeatures.ASSET_DROP_USE_MOCK_SERVER, Boolean::class, false)

    @Provides
    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
