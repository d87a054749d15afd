/*
 * Converts a Maybe to a Single that fails with a given throwable when empty.
 */
package com.lorroza.android.commerce.common.extensions.rx

import io.reactivex.Maybe
import io.reactivex.Single

fun <T> Maybe<T>.toSingleOrError(throwable: Throwable): Single<T> =
    this.switchIfEmpty(Maybe.fromAction<T> { throw throwable })
        .toSingle()
