@file:JvmName("ApplicationPermissionErrorKt")

package com.lorroza.android.commerce.common.permissions

import com.lorroza.android.squarespaceapi.SquarespaceClient

import io.reactivex.Single

import retrofit2.Response

/**
 * Hits an Api and forwards any Api permission or auth errors as events to permissionErrorRelay.
 */
fun <T : Any> ApplicationPermissionErrorBridge.hitApi(client: SquarespaceClient, single: Single<Response<T>>): Single<Response<T>> {
    // doOnError only observes the failure, so the error still reaches the subscriber after being
    // published.
    return client.hitApi<T>(single)
            .doOnError { this.sendPermissionError(it) }
}
