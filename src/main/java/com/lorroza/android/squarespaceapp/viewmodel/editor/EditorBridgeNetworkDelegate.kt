/*
 * Serves network requests coming from the editor bridge by turning each into a dynamic API call
 * made as the current site. onNetworkRequest logs the endpoint and builds the request from the
 * bridged fields. On subscription it then reads the current auth identifier, binds a DynamicClient
 * to it, runs the request and wraps the response with BridgedResponseFactory. Threading is set by
 * the SchedulerProvider transformer.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.api.dynamic.DynamicClient
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.squarespaceapp.bridge.BridgedRequestFactory
import com.lorroza.android.squarespaceapp.bridge.BridgedResponseFactory
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.NetworkRequest
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridge
import com.lorroza.android.tracking.LegacyEventLogger

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

class EditorBridgeNetworkDelegate @Inject constructor(
    private val dynamicClient: DynamicClient,
    private val authStore: AuthStore,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: LegacyEventLogger
) : EditorBridge.Networking {

    override fun onNetworkRequest(request: NetworkRequest): Single<Any> {

        // Logging and request building run as soon as onNetworkRequest is called, even if the
        // returned Single is never subscribed; everything from the auth lookup on runs once per
        // subscription.
        eventLogger.log("legacy_use", "bridge_endpoint" to request.url)

        val apiRequest = BridgedRequestFactory.build(request.method, request.url, request.params, request.format, request.data)
        // A null identifier makes fromCallable complete empty, and the lambda given to
        // toSingleOrError supplies the exception for that case; each subscription reads the
        // identifier afresh.
        return Maybe.fromCallable { authStore.currentAuthId.identifier }
                .toSingleOrError{
                    IllegalStateException("Unable to fetch current websiteId during onNetworkRequest")
                }
                .map { dynamicClient.withIdentifier(it) }
                .flatMap { client -> client.rxDynamicRequest(apiRequest) }
                .map<Any> { BridgedResponseFactory.build(it) }
                .compose(schedulerProvider.single())
    }
}
