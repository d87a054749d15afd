/*
 * Declares the Retrofit endpoints for listing a site's image assets, uploading images and videos,
 * polling their upload jobs and creating and finalizing temporary content items. Each upload
 * returns a job whose status is read back through the matching jobs endpoint by id.
 */
package com.lorroza.android.asset.external

import com.lorroza.android.asset.model.AssetLibrary
import com.lorroza.android.asset.model.ContentItem
import com.lorroza.android.asset.model.CreateTemporaryAssetItemRequest
import com.lorroza.android.asset.model.FinalizeTemporaryAssetItemRequest
import com.lorroza.android.asset.model.JobStatus
import com.lorroza.android.asset.model.TemporaryAssetItem
import com.lorroza.android.asset.model.UploadJob
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Comma-separated source list sent as the assetSources filter, so adding a source here widens
 * every listing.
 */
private const val ASSET_SOURCES = "UPLOAD,FLICKR,SMUGMUG,DROPBOX,FIVEHUNDREDPX,REHOST,SQUARESPACE_APP,SQUARESPACE_APP_BULK"

private const val MEDIA_PARAMS = "order=DESC&orderBy=CREATED_AT&assetTypes=IMAGE&assetSources=$ASSET_SOURCES&widths=300w"

/**
 * Media service endpoints. The access token call answers with a session cookie that the media
 * client's cookie jar keeps for the later calls; the temporary asset calls go to the site.
 */
interface MediaServiceApi {

    /**
     * Returns a blocking Call, which the client executes synchronously; the refresh token string
     * is sent unchanged as the Authorization header, with no scheme prefix added here.
     */
    @POST("/api/v1/auth/token")
    fun getAccessToken(@Header("Authorization") refreshToken: String): Call<ResponseBody>

    /**
     * The client passes the same site id as both libraryId and websiteId; a null searchId makes
     * Retrofit leave that query parameter out.
     */
    @GET("/api/v1/libraries/{libraryId}/assets?$MEDIA_PARAMS")
    suspend fun getImageAssets(
        @Path("libraryId") libraryId: String,
        @Query("websiteId") websiteId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("searchId") searchId: String?
    ): AssetLibrary

    @Multipart
    @POST("/api/v1/libraries/{websiteId}/images")
    suspend fun uploadImageAsset(@Path("websiteId") websiteId: String, @Part image: MultipartBody.Part): UploadJob

    /**
     * Same endpoint as uploadImageAsset with priority=high added to the query.
     */
    @Multipart
    @POST("/api/v1/libraries/{websiteId}/images?priority=high")
    suspend fun uploadImageAssetHigherPriority(@Path("websiteId") websiteId: String, @Part image: MultipartBody.Part): UploadJob

    @GET("/api/v1/libraries/{websiteId}/images/jobs/{id}")
    suspend fun getImageUploadStatus(@Path("websiteId") websiteId: String, @Path("id") id: String): JobStatus

    @Multipart
    @POST("/api/v1/libraries/{websiteId}/videos")
    suspend fun uploadVideoAsset(@Path("websiteId") websiteId: String, @Part video: MultipartBody.Part): UploadJob

    @GET("/api/v1/libraries/{websiteId}/videos/jobs/{id}")
    suspend fun getVideoUploadStatus(@Path("websiteId") websiteId: String, @Path("id") id: String): JobStatus

    /**
     * Unlike the calls above, the client sends these two through a per-identifier instance
     * obtained from ApiClient.
     */
    @POST("/api/content-service/temporary-asset-items")
    suspend fun createTemporaryAssetItem(@Body request: CreateTemporaryAssetItemRequest): TemporaryAssetItem

    @POST("/api/content-service/temporary-asset-items/finalize")
    suspend fun finalizeTemporaryAssetItem(@Body request: FinalizeTemporaryAssetItemRequest): ContentItem
}
