/*
 * Wraps each call of the media service API client in a Kotlin Result, so callers get failures as
 * values instead of exceptions. One instance is shared through Singleton injection. Only getAssets
 * reads the website id from the auth store and turns HTTP errors into an empty library. Every
 * other method passes the caller's ids straight through and returns any error as a failure.
 */
package com.lorroza.android.asset.repository

import com.lorroza.android.asset.external.MediaServiceApiClient
import com.lorroza.android.asset.model.AssetLibrary
import com.lorroza.android.asset.model.AssetReferenceResponse
import com.lorroza.android.asset.model.ContentItem
import com.lorroza.android.asset.model.JobStatus
import com.lorroza.android.asset.model.TemporaryAssetItem
import com.lorroza.android.asset.model.UploadJob
import com.lorroza.android.authstore.AuthStore
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody
import retrofit2.HttpException

@Singleton
class MediaServiceRepository @Inject constructor(
    private val mediaServiceClient: MediaServiceApiClient,
    private val authStore: AuthStore
) {

    // HTTP errors yield an empty library; any other failure stays a failure
    suspend fun getAssets(
        limit: Int = 0,
        offset: Int = 0,
        searchId: String? = null
    ): Result<AssetLibrary> = runCatching {
        // If the auth store has no website id, the not-null assertion throws NullPointerException.
        // runCatching captures it, and because it is not an HttpException, the recovery below
        // keeps it as a failure. Limit and offset are sent as given, including the default zeros.
        mediaServiceClient.getAssets(
            websiteId = authStore.currentAuthId.websiteId!!,
            limit = limit,
            offset = offset,
            searchId = searchId,
        )
    }.recoverCatching {
        if (it is HttpException) {
            AssetLibrary.empty()
        } else {
            // Throwing inside recoverCatching is caught again and returned as a failed Result. It
            // does not propagate to the caller.
            throw it
        }
    }

    suspend fun uploadImageAsset(websiteId: String, image: MultipartBody.Part): Result<UploadJob> =
        runCatching {
            mediaServiceClient.uploadImageAsset(websiteId, image)
        }

    /**
     * Takes the same arguments as uploadImageAsset and differs only in which client method it
     * calls.
     */
    suspend fun uploadImageAssetHigherPriority(websiteId: String, image: MultipartBody.Part): Result<UploadJob> =
        runCatching {
            mediaServiceClient.uploadImageAssetHigherPriority(websiteId, image)
        }

    /**
     * This method and the other pass-through methods have no HTTP recovery, so a 4xx or 5xx
     * response arrives as a failure holding the HttpException.
     */
    suspend fun imageUploadStatus(websiteId: String, jobId: String): Result<JobStatus> =
        runCatching {
            mediaServiceClient.imageUploadStatus(websiteId, jobId)
        }

    suspend fun uploadVideoAsset(websiteId: String, video: MultipartBody.Part): Result<UploadJob> =
        runCatching {
            mediaServiceClient.uploadVideoAsset(websiteId, video)
        }

    suspend fun videoUploadStatus(websiteId: String, jobId: String): Result<JobStatus> =
        runCatching {
            mediaServiceClient.videoUploadStatus(websiteId, jobId)
        }

    suspend fun createTemporaryAssetItem(authorId: String, recordType: Int): Result<TemporaryAssetItem> =
        runCatching {
            mediaServiceClient.createTemporaryAssetItem(authorId, recordType)
        }

    suspend fun finalizeTemporaryAssetItem(contentItemId: String, systemDataId: String): Result<ContentItem> =
        runCatching {
            mediaServiceClient.finalizeTemporaryAssetItem(contentItemId, systemDataId)
        }

    suspend fun getAssetReference(websiteId: String, assetId: String): Result<AssetReferenceResponse> =
        runCatching {
            mediaServiceClient.getAssetReference(websiteId, assetId)
        }

    suspend fun getContentItem(imageId: String): Result<ContentItem> =
        runCatching {
            mediaServiceClient.getContentItem(imageId)
        }

}
