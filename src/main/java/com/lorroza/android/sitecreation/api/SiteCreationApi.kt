/*
 * Retrofit endpoints: createSite enqueues a site creation from a raw request body and returns a
 * status URL, while getStatus fetches progress from a caller-given path.
 */
package com.lorroza.android.sitecreation.api

import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SiteCreationApi {
    @POST("/api/create-website/enqueue")
    fun createSite(@Body body: RequestBody): Single<SiteCreateResponse>

    // Encoded so the polling path is used as given
    @GET("{pollingPath}")
    fun getStatus(@Path("pollingPath", encoded = true) pollingUrlPath: String):
            Single<SiteCreateStatusResponse>
}
