package com.lorroza.android.squarespaceapp.extensions

import com.lorroza.android.authstore.AuthId
import com.lorroza.android.authstore.AuthStore
import io.reactivex.Single

// Deferred observable for the current AuthId, read on subscription
fun AuthStore.authObservable(): Single<AuthId> = Single.fromCallable { this.currentAuthId }
