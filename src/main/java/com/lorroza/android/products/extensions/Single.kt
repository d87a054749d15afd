/*
 * Rx helpers for Retrofit responses: any non-success status fails the stream with HttpException,
 * and success yields either the body or bare completion.
 */
package com.lorroza.android.products.extensions

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

internal fun <T> Single<Response<T>>.extractBody(): Single<T> {
    return map {
        if (it.isSuccessful) {
            // A successful response with a null body fails with NullPointerException.
            return@map it.body()!!
        } else {
            throw HttpException(it)
        }
    }
}

internal fun <T> Single<Response<T>>.withoutBody(): Completable {
    return map {
        if (!it.isSuccessful) {
            throw HttpException(it)
        }
    }.ignoreElement()
}
