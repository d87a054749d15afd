/*
 * Wraps SiteCreationApi so that createSite sends a JSON string as the request body and
 * getSiteCreationStatus polls a given status path. Both return Retrofit Singles.
 */
package com.lorroza.android.sitecreation.api

import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SiteCreationClient(
        private val apiClient: ApiClient,
        private val opEventLogger: OpEventLogger
) {

    /**
     * Resolved once at construction, so every request goes through this single API instance.
     */
    private val api = apiClient.getApi("www", SiteCreationApi::class.java)

    constructor(retrofitter: Retrofitter, opEventLogger: OpEventLogger) : this(ApiClient(retrofitter), opEventLogger)

    fun createSite(payload: String): Single<SiteCreateResponse> {
        // The literal media type parses, so the body is sent as application/json.
        val requestBody = payload.toRequestBody("application/json".toMediaTypeOrNull())
        return api.createSite(requestBody)
    }

    fun getSiteCreationStatus(siteStatusUrl: String): Single<SiteCreateStatusResponse> =
        api.getStatus(siteStatusUrl)
}
