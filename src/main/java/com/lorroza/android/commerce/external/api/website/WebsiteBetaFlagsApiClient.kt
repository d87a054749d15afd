/*
 * Ties the beta-flags endpoint to one identifier. withIdentifier builds an IdentifiedClient, which
 * resolves WebsiteBetaFlagsApi from SquarespaceClient and sends the request through
 * ApplicationPermissionErrorBridge.hitApi.
 */
package com.lorroza.android.commerce.external.api.website

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.permissions.hitApi
import com.lorroza.android.squarespaceapi.SquarespaceClient

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

/**
 * It carries no scope annotation, so each injection point may receive its own instance.
 */
class WebsiteBetaFlagsApiClient @Inject constructor(
    private val client: SquarespaceClient,
    private val applicationPermissionErrorBridge: ApplicationPermissionErrorBridge
) {
    fun withIdentifier(identifier: String): IdentifiedClient =
        IdentifiedClient(identifier, client, applicationPermissionErrorBridge)

    class IdentifiedClient(
        val identifier: String,
        val client: SquarespaceClient,
        private val applicationPermissionErrorBridge: ApplicationPermissionErrorBridge
    ) {
        // Evaluated on every access, so each request gets the API through getApi again.
        val api: WebsiteBetaFlagsApi
            get() = client.getApi(identifier, WebsiteBetaFlagsApi::class.java)

        fun getWebsiteBetaFlags(): Single<Response<WebsiteBetaFlags>> =
            applicationPermissionErrorBridge.hitApi(client, api.getWebsiteBetaflags())
    }
}
