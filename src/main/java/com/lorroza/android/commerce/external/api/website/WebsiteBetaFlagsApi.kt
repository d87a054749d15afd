/*
 * Retrofit endpoint that fetches a website's beta feature flags from /config/beta-flags.
 */
package com.lorroza.android.commerce.external.api.website

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET

interface WebsiteBetaFlagsApi {
    @GET("/config/beta-flags")
    fun getWebsiteBetaflags(): Single<Response<WebsiteBetaFlags>>
}
