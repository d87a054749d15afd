package com.lorroza.android.asset.external

import com.google.gson.Gson
import com.lorroza.android.asset.model.AssetDropModels
import com.lorroza.android.network.datamodel.ResultEx
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

/**
 * Calls [AssetDropApi] and answers with a [ResultEx]; a failure carries the server's error code,
 * or UNKNOWN when the server sent none or could not be reached.
 */
class AssetDropClient @Inject constructor(
    private val api: AssetDropApi,
    private val gson: Gson
) {

    suspend fun createAssetJob(
        websiteId: String,
        request: AssetDropModels.JobCreateRequest
    ): ResultEx<AssetDropModels.JobCreateResponse, AssetDropModels.JobUpdateError> =
        call { api.createJob(websiteId, request) }

    /**
     * The id of the first job of this app still waiting for a device, or null when there is none or
     * the jobs could not be read.
     */
    suspend fun getPendingJobId(websiteId: String): String? =
        when (val result = call { api.getJobs(websiteId, AssetDropModels.APP_TYPE, AssetDropModels.JobStatus.PENDING) }) {
            is ResultEx.Success -> result.item.firstOrNull()?.id
            is ResultEx.Failure -> null
        }

    suspend fun updateJobStatus(
        websiteId: String,
        jobId: String,
        status: AssetDropModels.JobUpdateRequest
    ): ResultEx<AssetDropModels.AssetDropJob, AssetDropModels.JobUpdateError> =
        call { api.updateJob(websiteId, jobId, status) }

    suspend fun cancelJob(websiteId: String, jobId: String) =
        updateJobStatus(websiteId, jobId, AssetDropModels.JobUpdateRequest(AssetDropModels.JobStatus.CANCELED))

    private suspend fun <T> call(block: suspend () -> Response<T>): ResultEx<T, AssetDropModels.JobUpdateError> =
        try {
            val response = block()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ResultEx.Success(body)
            } else {
                ResultEx.Failure(HttpException(response), errorOf(response))
            }
        } catch (e: IOException) {
            ResultEx.Failure(e, AssetDropModels.JobUpdateError.UNKNOWN)
        }

    private fun errorOf(response: Response<*>): AssetDropModels.JobUpdateError =
        runCatching {
            gson.fromJson(response.errorBody()?.charStream(), AssetDropModels.JobUpdateErrorResponse::class.java)?.errorCode
        }.getOrNull() ?: AssetDropModels.JobUpdateError.UNKNOWN
}
