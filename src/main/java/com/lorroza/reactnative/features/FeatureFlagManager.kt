/*
 * React Native module that returns every feature flag to JavaScript as an array. getAllFlags reads
 * the repository's Single, turns the list into a Gson JSON array and then into a bridge array, and
 * settles the promise. The subscription is tracked so onHostDestroy can drop any call that is
 * still pending.
 */
package com.lorroza.reactnative.features

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.reactnative.toolkit.lifecycle.OnDestroyListener
import io.reactivex.disposables.CompositeDisposable

class FeatureFlagManager(reactContext: ReactApplicationContext,
                         private val featureFlagRepository: FeatureFlagRepository,
                         private val schedulerProvider: SchedulerProvider,
                         private val gson: Gson)
    : ReactContextBaseJavaModule(reactContext), OnDestroyListener {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        reactApplicationContext.addLifecycleEventListener(this)
    }

    @ReactMethod
    fun getAllFlags(promise: Promise) {
        val disposable =
                featureFlagRepository.getAllFlags()
                        .map { gson.toJsonTree(it).asJsonArray }
                        .map { ArgumentUtils.fromJsonArray(it) }
                        .subscribeOn(schedulerProvider.io)
                        .subscribe(
                                { promise.resolve(it) },
                                { promise.reject("Error", it.localizedMessage, it) }
                        )
        compositeDisposable.add(disposable)
    }

    override fun onHostDestroy() {
        compositeDisposable.clear()
    }

    override fun getName() = "FeatureFlagManager"
}
