package com.lorroza.android.api.interceptors

import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.device.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp3 request interceptor that will add several headers for user agent, app, os, and hardware. This interceptor adds a `User-Agent`
 * request header along with additional headers used for app identification.
 */
class UserAgentInterceptor : Interceptor {

    private val userAgent: String
    private val appHeader: String
    private val osHeader: String
    private val hardwareHeader: String
    private val installationId: String

    /**
     * An OkHttp interceptor that injects headers with the user agent, application identifier, OS identifier, hardware identifier, and device identifier.
     *
     * @param applicationInfo An ApplicationInfo object that contains metadata about the current application and OS.
     * @param deviceInfo A DeviceInfo object that provides the hardware and OS version for the app's connected device.
     */
    constructor(applicationInfo: ApplicationInfo, deviceInfo: DeviceInfo) : this(
        applicationInfo.compiledUserAgentString,
        applicationInfo.appString,
        applicationInfo.osString,
        deviceInfo.hwString,
        applicationInfo.installationId
    )

    /**
     * The values are captured once here, so every request through this interceptor sends the same
     * five headers.
     */
    private constructor(userAgent: String,
                        appHeader: String,
                        osHeader: String,
                        hardwareHeader: String,
                        installationId: String) {
        this.userAgent = userAgent
        this.appHeader = appHeader
        this.osHeader = osHeader
        this.hardwareHeader = hardwareHeader
        this.installationId = installationId
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // add() appends rather than replaces. A header of the same name already on the request
        // stays, and this value is sent alongside it.
        val userAgentHeaders = originalRequest.headers
                .newBuilder()
                .add("User-Agent", userAgent)
                .add("X-MOBILE-APP", appHeader)
                .add("X-MOBILE-OS", osHeader)
                .add("X-MOBILE-HW", hardwareHeader)
                .add("X-MOBILE-DEVICEID", installationId)
                .build()

        // headers() swaps in the full set, which includes the original headers and the added ones.
        val modifiedRequest = originalRequest.newBuilder()
                .headers(userAgentHeaders)
                .build()

        return chain.proceed(modifiedRequest)
    }
}
