/*
 * Exposes present and update as React Native bridge methods. Each call converts its string
 * argument, moves to the main scheduler to drive AlertPresenter, and then resolves the promise on
 * success or rejects it with the error. Button, input and dismiss events go back to JavaScript
 * through AlertMessenger. Pending chains are held in one CompositeDisposable, which is cleared
 * when the host is destroyed.
 */
package com.lorroza.reactnative.alert

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.reactnative.alert.conversion.AlertConverter
import com.lorroza.reactnative.alert.conversion.AlertUpdateConverter
import com.lorroza.reactnative.alert.presentation.AlertPresenter
import com.lorroza.reactnative.callbacks.AlertMessenger
import com.lorroza.reactnative.toolkit.context.asContextProvider
import com.lorroza.reactnative.toolkit.extensions.resolve
import com.lorroza.reactnative.toolkit.lifecycle.OnDestroyListener

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Allows native alerts to be presented from react modules.
 */
class AlertManager internal constructor(
    reactContext: ReactApplicationContext,
    private val schedulerProvider: SchedulerProvider,
    private val alertMessenger: AlertMessenger, // messages back to JS
    private val alertConverter: AlertConverter,
    private val updateConverter: AlertUpdateConverter,
    private val alertPresenter: AlertPresenter
) : ReactContextBaseJavaModule(reactContext),
    OnDestroyListener {

    /**
     * Holds the in-flight present and update subscriptions. clear disposes them but leaves the
     * container usable for later calls.
     */
    private var compositeDisposable = CompositeDisposable()

    init {
        // This registration is what makes onHostDestroy run. Without it, the subscriptions would
        // never be cleared.
        reactApplicationContext.addLifecycleEventListener(this)
    }

    /**
     * Builds the messenger, both converters and the presenter from the context, and shares one
     * Gson between the two converters.
     */
    constructor(
        reactContext: ReactApplicationContext,
        schedulerProvider: SchedulerProvider,
        gson: Gson
    ) : this(
        reactContext = reactContext,
        schedulerProvider = schedulerProvider,
        alertMessenger = AlertMessenger(reactContext.asContextProvider()),
        alertConverter = AlertConverter(gson),
        updateConverter = AlertUpdateConverter(gson),
        alertPresenter = AlertPresenter(reactContext)
    )

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    @Suppress("unused")
    fun present(alertData: String?, promise: Promise) {
        // Conversion runs inside fromCallable, so any exception it throws rejects the promise
        // instead of escaping the bridge call. ignoreElement drops the presenter's return value,
        // so success resolves with no payload.
        val disposable = Single.fromCallable { alertConverter.convertToAlert(alertData) }
                .observeOn(schedulerProvider.main)
                .map { alert ->
                    alertPresenter.present(
                            alert,
                            alertMessenger::onButtonClicked,
                            alertMessenger::onInputChanged,
                            alertMessenger::onDismiss
                    )
                }
                .ignoreElement()
                .subscribe({ promise.resolve() }) { promise.reject(it) }
        compositeDisposable.add(disposable)
    }

    @ReactMethod
    @Suppress("unused")
    fun update(updateData: String?, promise: Promise) {
        // Follows the same flow as present: the converted update is applied on the main scheduler,
        // and any result is discarded before the promise is resolved.
        val disposable = Single.fromCallable { updateConverter.convertToUpdate(updateData) }
                .observeOn(schedulerProvider.main)
                .map(alertPresenter::update)
                .ignoreElement()
                .subscribe({ promise.resolve() }) { promise.reject(it) }
        compositeDisposable.add(disposable)
    }

    /**
     * A chain disposed here neither resolves nor rejects its promise.
     */
    override fun onHostDestroy() {
        compositeDisposable.clear()
    }

    companion object {
        /**
         * JavaScript looks the module up by this name, so changing it breaks existing callers.
         */
        private const val NAME = "SQAlertManager"
    }
}
