/*
 * Retrofit declaration of the experiments endpoint, which posts segment attributes as JSON and
 * returns a deferred call.
 */
package com.lorroza.android.features.api.praetor

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface PraetorApi {

    @POST("/api/1/mobile/experiments")
    @Headers("Content-Type: application/json")
    fun getExperiments(
        @Body body: PraetorExperimentsBody
    ): Call<PraetorExperimentsResponse>
}
