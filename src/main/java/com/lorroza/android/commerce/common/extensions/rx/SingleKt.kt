/*
 * Unwraps Retrofit Responses inside a Single, turning any unsuccessful status into an
 * HttpException error.
 */
package com.lorroza.android.commerce.common.extensions.rx

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

fun <T> Single<Response<T>>.extractBody(): Single<T> =
    map {
        if (!it.isSuccessful) {
            throw HttpException(it)
        }
        // A successful response with a null body throws here, failing the Single.
        it.body()!!
    }

/**
 * Only the status is checked, and the body is dropped.
 */
fun <T> Single<Response<T>>.withoutBody(): Completable =
    map {
        if (!it.isSuccessful) {
            throw HttpException(it)
        }
    }.ignoreElement()
