package com.lorroza.reactnative

import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.LogcatTracker
import com.lorroza.reactnative.network.NetworkBridge
import com.lorroza.reactnative.network.client.ClientFactory

/**
 * This package aggregates network related bridge methods/classes into a single package.
 *
 * @param clientFactory Creates the clients that back network requests/calls initiated from React Native
 *
 * @see com.facebook.react.ReactPackage
 */
class NetworkPackage(private val clientFactory: ClientFactory) : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // One NetworkBridge per call. It shares the injected clientFactory but has its own
        // scheduler provider and an op-event logger backed by LogcatTracker.
        return listOf(NetworkBridge(reactContext, clientFactory, DefaultSchedulerProvider(), DefaultOpEventLogger(LogcatTracker())))
    }

    /**
     * No view managers; this package only bridges network calls.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return emptyList()
    }
}
