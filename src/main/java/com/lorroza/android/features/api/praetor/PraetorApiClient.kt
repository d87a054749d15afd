/*
 * Thin wrapper that builds the Retrofit experiments API once and executes its calls through the
 * shared ApiClient.
 */
package com.lorroza.android.features.api.praetor

import com.lorroza.android.squarespaceapi.ApiClient
import retrofit2.Response

class PraetorApiClient(private val client: ApiClient) {

    /**
     * Created on the first getExperiments call, not at construction.
     */
    private val api by lazy {
        client.getApi("www", PraetorApi::class.java)
    }

    fun getExperiments(body: PraetorExperimentsBody): Response<PraetorExperimentsResponse> =
        client.hitApi(api.getExperiments(body))
}
