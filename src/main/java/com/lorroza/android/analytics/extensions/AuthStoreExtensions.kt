package com.lorroza.android.analytics.extensions

import com.lorroza.android.authstore.AuthId
import com.lorroza.android.authstore.AuthStore
import io.reactivex.Single

/**
 * Exposes the current auth id of the AuthStore as a [Single].
 */
fun AuthStore.authObservable(): Single<AuthId> =
    Single.fromCallable { currentAuthId }
