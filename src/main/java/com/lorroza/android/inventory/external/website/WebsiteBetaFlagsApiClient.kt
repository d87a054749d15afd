/*
 * Builds per-identifier clients for the beta flags endpoint. withIdentifier pairs an identifier
 * with the shared SquarespaceClient and error bridge. The resulting IdentifiedClient looks up the
 * API for that identifier and routes each call through hitApi.
 */
package com.lorroza.android.inventory.external.website

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.permissions.hitApi
import com.lorroza.android.squarespaceapi.SquarespaceClient

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

class WebsiteBetaFlagsApiClient @Inject constructor(
    private val client: SquarespaceClient,
    private val applicationPermissionErrorBridge: ApplicationPermissionErrorBridge
) {

    /**
     * Creates a new IdentifiedClient on every call; nothing is cached here.
     */
    fun withIdentifier(identifier: String): IdentifiedClient {
        return IdentifiedClient(
            identifier = identifier,
            client = client,
            applicationPermissionErrorBridge = applicationPermissionErrorBridge
        )
    }

    class IdentifiedClient(
        val identifier: String,
        val client: SquarespaceClient,
        private val applicationPermissionErrorBridge: ApplicationPermissionErrorBridge
    ) {

        // Looked up on every access
        val api: WebsiteBetaFlagsApi
            get() = client.getApi(identifier, WebsiteBetaFlagsApi::class.java)

        /**
         * Builds the request Single from a freshly looked-up api, then passes it, together with
         * the client, through the permission error bridge's hitApi before returning it.
         */
        fun getWebsiteBetaFlags(): Single<Response<WebsiteBetaFlags>> =
            applicationPermissionErrorBridge.hitApi(client, api.getWebsiteBetaflags())
    }
}
