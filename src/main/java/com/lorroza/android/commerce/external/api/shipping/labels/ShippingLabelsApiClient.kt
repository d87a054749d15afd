/*
 * Wraps the shipping-label endpoints so each call is tied to one identifier. Callers first call
 * withIdentifier to get an IdentifiedClient. That client resolves ShippingLabelsApi from
 * SquarespaceClient and sends the fetch, asset and refund requests through
 * ApplicationPermissionErrorBridge.hitApi, returning the raw Retrofit Response inside a Single.
 */
package com.lorroza.android.commerce.external.api.shipping.labels

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.permissions.hitApi
import com.lorroza.android.squarespaceapi.SquarespaceClient

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.Response

@Singleton
class ShippingLabelsApiClient @Inject constructor(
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

        // This is a custom getter, so getApi runs again on every access rather than once when the
        // client is built.
        val api: ShippingLabelsApi
            get() = client.getApi(identifier, ShippingLabelsApi::class.java)

        fun getShippingLabel(labelId: String): Single<Response<ShippingLabel>> =
            applicationPermissionErrorBridge.hitApi(client, api.fetchLabel(labelId))

        // The label asset comes back as an unparsed ResponseBody, so the caller must read and
        // close it.
        fun getShippingLabelAsset(labelId: String): Single<Response<ResponseBody>> =
            applicationPermissionErrorBridge.hitApi(client, api.fetchLabelAsset(labelId))

        fun refundLabel(labelId: String): Single<Response<Void>> =
            applicationPermissionErrorBridge.hitApi(client, api.refundLabel(labelId))
    }
}
