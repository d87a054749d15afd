/*
 * Exposes the site configuration to JavaScript as a native module: getConfig reads
 * SiteConfigRepository on the injected scheduler and settles the caller's promise with the
 * config's fullJson or a rejection. Each request's subscription goes into a shared
 * CompositeDisposable, which is cleared when the host is destroyed.
 */
package com.lorroza.android.squarespaceapp.react.models

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.reactnative.toolkit.lifecycle.OnDestroyListener

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class ObjectManager(
    context: ReactApplicationContext,
    private val siteConfigRepository: SiteConfigRepository,
    private val scheduler: Scheduler
) : ReactContextBaseJavaModule(context), OnDestroyListener {

    private var compositeDisposable = CompositeDisposable()

    private val log = Logger(ObjectManager::class)

    init {
        // This registration is what makes onHostDestroy fire, so subscriptions do not outlive the
        // host.
        reactApplicationContext.addLifecycleEventListener(this)
    }

    @ReactMethod
    fun getConfig(promise: Promise) {

        // A request still running when the host is destroyed is disposed, so its promise is then
        // never settled.
        val disposable = siteConfigRepository.get()
            .toSingleOrError { IllegalStateException("ObjectManager was unable to fetch SiteConfig") }
            .subscribeOn(scheduler)
            .subscribe({ config ->
                promise.resolve(config.fullJson)
            }, { e ->
                promise.reject("Error", e.localizedMessage, e)
                log.error("An error occurred when fetching SiteConfig", e)
            })

        disposable.addTo(compositeDisposable)
    }

    override fun onHostDestroy() {
        // clear, unlike dispose, leaves the container usable for later getConfig calls.
        compositeDisposable.clear()
    }

    override fun getName() = "ObjectManager"
}
