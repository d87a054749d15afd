/*
 * React Native module that starts linking an external account and returns the outcome through a
 * promise. The linker's auth stream is subscribed into a composite disposable that is cleared when
 * the host is destroyed. Activity results are forwarded to the same linker so it can finish the
 * flow that connectExternalAccount started.
 */
package com.lorroza.reactnative.externalaccounts

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker
import com.lorroza.reactnative.filepicker.OnActivityResultListener
import com.lorroza.reactnative.toolkit.arguments.asWritableMap
import com.lorroza.reactnative.toolkit.lifecycle.OnDestroyListener
import io.reactivex.disposables.CompositeDisposable

class ExternalAccountManager(
        reactContext: ReactApplicationContext,
        private val externalAccountsLinker: ExternalAccountsLinker? = null)
    : ReactContextBaseJavaModule(reactContext), OnDestroyListener, OnActivityResultListener {

    private var compositeDisposable = CompositeDisposable()

    /**
     * Registering here is what makes onHostDestroy and onActivityResult get called.
     */
    init {
        reactApplicationContext.addLifecycleEventListener(this)
        reactApplicationContext.addActivityEventListener(this)
    }

    override fun onHostDestroy() {
        compositeDisposable.clear()
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        externalAccountsLinker?.handleIntent(requestCode, resultCode, data)
    }


    @ReactMethod
    fun connectExternalAccount(
            componentReference: String, // not used
            serviceIdentifier: Int,
            promise: Promise) {

        // Needs both a linker and a current activity, and the !! operators throw if either is
        // null. The promise resolves with the result as a map or rejects with the error.
        compositeDisposable.add(externalAccountsLinker!!.startExternalAuth(currentActivity!!, serviceIdentifier)
                .subscribe(
                        { result -> promise.resolve(result.asWritableMap()) },
                        { error -> promise.reject(error) }))
    }

    override fun getName(): String = "ExternalAccountManager"
}
