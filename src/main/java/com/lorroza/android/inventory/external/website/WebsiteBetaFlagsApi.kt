/*
 * Retrofit definition of a GET on the beta flags config path, returned as an Rx Single that wraps
 * the full Response.
 */
package com.lorroza.android.inventory.external.website

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET

interface WebsiteBetaFlagsApi {
    @GET("/config/beta-flags")
    fun getWebsiteBetaflags(): Single<Response<WebsiteBetaFlags>>
}
