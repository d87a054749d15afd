/*
 * Declares the site-side endpoints the media client reaches through a per-identifier instance: the
 * refresh token request, the asset reference lookup and the content item fetch.
 */
package com.lorroza.android.asset.external

import com.lorroza.android.asset.model.AssetReferenceResponse
import com.lorroza.android.asset.model.ContentItem
import com.lorroza.android.asset.model.RefreshToken

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SquarespaceApi {

    @GET("/api/media/auth/v1/library/authorization")
    fun getRefreshToken(): Call<RefreshToken>

    /**
     * Sent as a form body; the client always passes the image record type.
     */
    @FormUrlEncoded
    @POST("/api/uploads/images/asset-reference")
    suspend fun getAssetReference(
        @Field("libraryId") websiteId: String,
        @Field("assetId") assetId: String,
        @Field("recordType") recordType: Int
    ): AssetReferenceResponse

    @GET("/api/content-items/{imageId}")
    suspend fun getContentItem(@Path("imageId") imageId: String):  ContentItem
}
