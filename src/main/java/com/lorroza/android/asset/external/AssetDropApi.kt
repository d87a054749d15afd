/*
 * A Retrofit service for a website's asset drop jobs: it creates a job, lists the jobs of one app
 * type in one status, and updates a job by id. Each call suspends and returns the raw Response. A
 * non-2xx status therefore comes back as an unsuccessful response rather than an exception, and
 * the caller checks it.
 */
package com.lorroza.android.asset.external

import com.lorroza.android.asset.model.AssetDropModels
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Asset drop jobs of a website: a job asks this app for images chosen on another device.
 */
interface AssetDropApi {

    @POST("/api/asset-drop/v1/websites/{websiteId}/jobs")
    suspend fun createJob(
        @Path("websiteId") websiteId: String,
        @Body request: AssetDropModels.JobCreateRequest
    ): Response<AssetDropModels.JobCreateResponse>

    /**
     * appType and status narrow the list on the server; both are sent as query parameters.
     */
    @GET("/api/asset-drop/v1/websites/{websiteId}/jobs")
    suspend fun getJobs(
        @Path("websiteId") websiteId: String,
        @Query("appType") appType: String,
        @Query("status") status: AssetDropModels.JobStatus
    ): Response<List<AssetDropModels.AssetDropJob>>

    /**
     * The job is picked by both websiteId and jobId in the path, and the new values are sent as
     * the request body.
     */
    @PUT("/api/asset-drop/v1/websites/{websiteId}/jobs/{jobId}")
    suspend fun updateJob(
        @Path("websiteId") websiteId: String,
        @Path("jobId") jobId: String,
        @Body request: AssetDropModels.JobUpdateRequest
    ): Response<AssetDropModels.AssetDropJob>
}
