package com.lorroza.android.appmanagement.providers.tos

import com.lorroza.android.appmanagement.providers.tos.model.TOSResponse
import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * One path serves both calls: the GET reports whether the terms must be re-accepted, and the POST
 * records acceptance.
 */
interface TosApi {

    /**
     * Endpoint for getting the TOS status.
     * Returns { "shouldReaccept": TRUE } if we need to re-accept the tos.
     * [FALSE] otherwise.
     */
    @GET("/api/accepted-terms/standard")
    @Throws(SquarespaceAuthException::class)
    fun getTOSStatus(): Call<TOSResponse>

    /**
     * Method for setting the TOS status to accepted
     */
    @POST("/api/accepted-terms/standard")
    @Throws(SquarespaceAuthException::class)
    fun setTOSToAccepted(): Call<TOSResponse>
}
