/*
 * Builds Retrofit clients for the two tracking endpoints. Each create method picks a fixed
 * subdomain and puts it in front of the given host to form the base URL. It then hands Retrofit a
 * Gson converter and a newly built OkHttp client. Every client gets the same two interceptors: one
 * made from the application and device info, and one made from the constructor's locale list.
 */
package com.lorroza.android.tracker.v2pipeline.api

import com.google.gson.Gson
import com.lorroza.android.api.interceptors.LocaleInterceptor
import com.lorroza.android.api.interceptors.UserAgentInterceptor
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.tracker.v2pipeline.api.legacy.LegacyTrackingApi
import com.lorroza.android.tracker.v2pipeline.api.v2.TrackingApi
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

class TrackingApiFactory(
    private val applicationInfo: ApplicationInfo, private val deviceInfo: DeviceInfo, private val locales: List<Locale>
) {
    fun createV2Api(scheme: String, host: String, gson: Gson): TrackingApi {
        return buildRetrofitClient(scheme, host, "clanker-events", gson).create(TrackingApi::class.java)
    }

    fun createLegacyApi(scheme: String, host: String, gson: Gson): LegacyTrackingApi {
        return buildRetrofitClient(scheme, host, "www", gson).create(LegacyTrackingApi::class.java)
    }

    internal fun buildRetrofitClient(scheme: String, authority: String, subdomain: String, gson: Gson): Retrofit {

        val baseUrl = HttpUrl.Builder()
            .host("${subdomain}.${authority}")
            .scheme(scheme)
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(buildOkClient(applicationInfo, deviceInfo))
            .build()
    }

    internal fun buildOkClient(applicationInfo: ApplicationInfo, deviceInfo: DeviceInfo) =
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(applicationInfo, deviceInfo))
            .addInterceptor(LocaleInterceptor(locales))
            .build()
}
