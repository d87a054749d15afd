/*
 * Wraps the media service endpoints for callers: token calls run synchronously through execute,
 * while asset, upload and status calls are suspend pass-throughs to the injected MediaServiceApi.
 * Temporary-asset and Squarespace calls instead get an API instance from ApiClient keyed by the
 * signed-in identifier, so they throw NullIdentifierException when no one is signed in.
 * getRefreshToken comes first, and its token string is what getAccessToken takes.
 */
package com.lorroza.android.asset.external

import com.lorroza.android.asset.auth.MediaAuthStore
import com.lorroza.android.asset.model.CreateTemporaryAssetItemRequest
import com.lorroza.android.asset.model.FinalizeTemporaryAssetItemRequest
import com.lorroza.android.asset.model.RecordType
import com.lorroza.android.asset.model.RefreshToken
import com.lorroza.android.authstore.NullIdentifierException
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ApiClient

import java.io.IOException

import javax.inject.Inject

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response

/**
 * Abstraction to facilitate authenticated retrofit calls.
 */
class MediaServiceApiClient @Inject constructor(private val authStore: MediaAuthStore, private val api: MediaServiceApi, private val client: ApiClient) {

    private val log = Logger(MediaServiceApiClient::class)

    /**
     * Succeeds only on a 2xx response with a non-null body; any other response is logged and
     * becomes a failure holding an AuthenticatorException with the HTTP status message, while an
     * IOException from execute is thrown rather than wrapped.
     */
    fun getRefreshToken(): Result<RefreshToken> {
        val squarespaceApi = client.getApi(authStore.authenticatedIdentifier ?: throw NullIdentifierException(), SquarespaceApi::class.java)
        val tokenResponse = execute { squarespaceApi.getRefreshToken() }

        return if (tokenResponse.isSuccessful && tokenResponse.body() != null) {
            Result.success(tokenResponse.body()!!)
        } else {
            log.error  { "getRefreshToken failed: code: ${tokenResponse.code()}, message: ${tokenResponse.message()}, error body: ${tokenResponse.errorBody()}" }
            Result.failure(AuthenticatorException(tokenResponse.message()))
        }
    }

    /**
     * Reports only whether the call returned 2xx and discards the response body; network failures
     * surface as the IOException thrown by execute.
     */
    fun getAccessToken(refreshToken: String) = execute { api.getAccessToken(refreshToken) }.isSuccessful

    /**
     * The site id fills both libraryId and websiteId, so the site's own library is listed; for
     * example limit 20 with offset 40 asks for the third page of 20.
     */
    suspend fun getAssets(websiteId: String, limit: Int, offset: Int, searchId: String?) = api.getImageAssets(
        libraryId = websiteId, websiteId = websiteId, limit = limit, offset = offset, searchId = searchId
    )

    suspend fun uploadImageAsset(websiteId: String, image: MultipartBody.Part) = api.uploadImageAsset(websiteId, image)

    suspend fun uploadImageAssetHigherPriority(websiteId: String, image: MultipartBody.Part) = api.uploadImageAssetHigherPriority(websiteId, image)

    suspend fun imageUploadStatus(websiteId: String, jobIdentifier: String) =
        api.getImageUploadStatus(websiteId = websiteId, id = jobIdentifier)

    suspend fun uploadVideoAsset(websiteId: String, video: MultipartBody.Part) = api.uploadVideoAsset(websiteId, video)

    suspend fun videoUploadStatus(websiteId: String, jobIdentifier: String) =
        api.getVideoUploadStatus(websiteId = websiteId, id = jobIdentifier)

    // ContentService TemporaryAsset API Calls
    suspend fun createTemporaryAssetItem(authorId: String, recordType: Int) =
        client.getApi(authStore.authenticatedIdentifier ?: throw NullIdentifierException(), MediaServiceApi::class.java)
            .createTemporaryAssetItem(CreateTemporaryAssetItemRequest(authorId, recordType))

    suspend fun finalizeTemporaryAssetItem(contentItemId: String, systemDataId: String) =
        client.getApi(authStore.authenticatedIdentifier ?: throw NullIdentifierException(), MediaServiceApi::class.java)
            .finalizeTemporaryAssetItem(FinalizeTemporaryAssetItemRequest(contentItemId, systemDataId))

    // SquarespaceApi Calls
    suspend fun getAssetReference(websiteId: String, assetId: String) =
        client.getApi(authStore.authenticatedIdentifier ?: throw NullIdentifierException(), SquarespaceApi::class.java)
            .getAssetReference(websiteId = websiteId, assetId = assetId, recordType = RecordType.IMAGE.value)

    suspend fun getContentItem(imageId: String) =
        client.getApi(authStore.authenticatedIdentifier ?: throw NullIdentifierException(), SquarespaceApi::class.java)
            .getContentItem(imageId)

    /**
     * Builds the Call from block and runs it on the calling thread, which blocks until the
     * response arrives; non-2xx responses are returned to the caller after a debug log, not
     * thrown.
     */
    private fun <T> execute(block: () -> Call<T>): Response<T> {
        val apiCall = block()
        try {
            val response = apiCall.execute()
            if (!response.isSuccessful) {
                log.debug { "Network error code: ${response.code()}, message: ${response.message()}" }
            }
            return response
        } catch (e: IOException) {
            val message = "There was a network error attempting to reach ${apiCall.request().url}, with body ${apiCall.request().body}"
            log.error(e) { message }
            throw IOException(message)
        }
    }
}
