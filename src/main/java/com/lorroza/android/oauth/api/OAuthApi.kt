/*
 * Declares the Retrofit call that posts a prepared request body with an Authorization header to
 * the token endpoint and returns a Call of SentinelCodeResponse.
 */
package com.lorroza.android.oauth.api

import com.lorroza.android.oauth.api.models.SentinelCodeResponse
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OAuthApi {
    @Throws(SquarespaceAuthException::class)
    @POST("/api/1/login/oauth/provider/tokens")
    fun getToken(
        @Header("Authorization") auth: String,
        @Body code: RequestBody,
    ): Call<SentinelCodeResponse>
}
