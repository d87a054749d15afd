/*
 * Fetches a shipping label, downloads its asset, or refunds it for the signed-in identity. All
 * three methods share one pipeline: the identifier is read from authStore when the stream is
 * subscribed, turned into a Single that fails with NullIdentifierException when it is absent, and
 * then used to scope the API client before the label call is made.
 */
package com.lorroza.android.commerce.business.shipping.labels

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullIdentifierException
import com.lorroza.android.commerce.common.extensions.rx.extractBody
import com.lorroza.android.commerce.common.extensions.rx.toSingleOrError
import com.lorroza.android.commerce.external.api.shipping.labels.ShippingLabel
import com.lorroza.android.commerce.external.api.shipping.labels.ShippingLabelsApiClient
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class ShippingLabelsRepository @Inject constructor(
    private val authStore: AuthStore,
    private val shippingLabelsApiClient: ShippingLabelsApiClient
) {

    fun getShippingLabel(labelId: String): Single<ShippingLabel> {
        // Maybe.fromCallable yields an empty Maybe when the identifier is null, and
        // toSingleOrError gets the exception to use in that case.
        return Maybe.fromCallable { authStore.currentAuthId.identifier }
            .toSingleOrError(NullIdentifierException())
            .flatMap { identifier -> shippingLabelsApiClient
                .withIdentifier(identifier)
                .getShippingLabel(labelId) }
            .extractBody()
    }

    fun getShippingLabelAsset(labelId: String): Single<ResponseBody> {
        return Maybe.fromCallable { authStore.currentAuthId.identifier }
            .toSingleOrError(NullIdentifierException())
            .flatMap { identifier -> shippingLabelsApiClient
                .withIdentifier(identifier)
                .getShippingLabelAsset(labelId) }
            .extractBody()
    }

    /**
     * The refund response is discarded, so the Completable only reports whether the identifier
     * lookup and the call succeeded.
     */
    fun refundLabel(labelId: String): Completable {
        return Maybe.fromCallable { authStore.currentAuthId.identifier }
            .toSingleOrError(NullIdentifierException())
            .flatMap { identifier -> shippingLabelsApiClient
                .withIdentifier(identifier)
                .refundLabel(labelId) }
            .ignoreElement()
    }
}
