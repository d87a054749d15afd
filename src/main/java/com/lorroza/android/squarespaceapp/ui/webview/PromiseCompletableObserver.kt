/*
 * Settles a bridge promise from a Completable: completion resolves the promise id with null, since
 * no value exists, and an error rejects it with the throwable.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.lorroza.android.mobileweb.bridge.Promise

import io.reactivex.observers.DisposableCompletableObserver

class PromiseCompletableObserver(
    private val bridge: EditorBridge,
    private val promise: Promise
) : DisposableCompletableObserver() {


    override fun onComplete() {
        bridge.javascriptResolve(promise.promiseId, null)
    }

    override fun onError(e: Throwable) {
        bridge.javascriptReject(promise.promiseId, e)
    }

}
