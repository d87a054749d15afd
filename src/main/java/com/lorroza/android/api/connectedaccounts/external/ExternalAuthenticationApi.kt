/*
 * Declares the Retrofit call that starts external authentication for a service provider; callers
 * read the target from the Location header rather than from a body.
 */
package com.lorroza.android.api.connectedaccounts.external

import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * With encoded = true, Retrofit inserts the redirect URL into the query string as given, without
 * percent-encoding it again.
 */
internal interface ExternalAuthenticationApi {

    /**
     * hit this to receive a location header in the response
     */
    @GET("/auth/ExternalAuthenticationInitiate")
    @Throws(SquarespaceAuthException::class)
    fun requestExternalAuthentication(
        @Query("authenticationType") authenticationType: String,
        @Query("uuid") uuid: String,
        @Query("serviceProvider") serviceProvider: Int,
        @Query(value = "oauthCompleteRedirectUrl", encoded = true) redirectUrl: String
    ): Call<Any>
}
