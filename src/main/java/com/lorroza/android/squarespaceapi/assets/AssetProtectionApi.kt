/*
 * Declares the single Retrofit endpoint that returns an asset authorization token, called
 * synchronously through a Call.
 */
package com.lorroza.android.squarespaceapi.assets

import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import retrofit2.Call
import retrofit2.http.GET

internal interface AssetProtectionApi {
    @GET("/api/media/auth/v1/asset/authorization")
    @Throws(SquarespaceAuthException::class)
    fun getToken(): Call<AssetProtectionToken>
}
