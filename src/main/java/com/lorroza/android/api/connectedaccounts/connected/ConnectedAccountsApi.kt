/*
 * Declares a Retrofit endpoint that fetches one connected account by its id from the
 * social-accounts REST path and returns the reply as a raw Gson JsonObject.
 */
package com.lorroza.android.api.connectedaccounts.connected

import com.google.gson.JsonObject
import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * limited client for hitting connected account endpoints
 */
internal interface ConnectedAccountsApi {

    @GET("/api/2/rest/social-accounts/{connectedAccountId}")
    @Throws(SquarespaceAuthException::class)
    fun getConnectedAccount(
        @Path("connectedAccountId") connectedAccountId: String?
    ): Call<JsonObject>
}
