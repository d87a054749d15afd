/*
 * Settles a bridge promise from a Single: the emitted value resolves the promise id through the
 * bridge, and an error rejects it with the throwable.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.lorroza.android.mobileweb.bridge.Promise

import io.reactivex.observers.DisposableSingleObserver

class PromiseSingleObserver(
    private val bridge: EditorBridge,
    private val promise: Promise
) : DisposableSingleObserver<Any>() {

    override fun onSuccess(t: Any) {
        bridge.javascriptResolve(promise.promiseId, t)
    }

    override fun onError(e: Throwable) {
        bridge.javascriptReject(promise.promiseId, e)
    }
}
