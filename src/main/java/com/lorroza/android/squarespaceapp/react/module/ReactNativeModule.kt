/*
 * Provides the React Native runtime as Dagger bindings. One AppReactNativeHost is built from the
 * application, the multibound ReactPackage set and the locale monitor. That same instance is then
 * bound as both ReactNativeHost and ReactNativeInitializer. The instance manager comes from that
 * host, and the context provider is read from the manager.
 */
package com.lorroza.android.squarespaceapp.react.module

import android.app.Application

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.lorroza.android.squarespaceapp.react.AppReactNativeHost
import com.lorroza.android.squarespaceapp.react.ReactNativeInitializer
import com.lorroza.android.squarespaceapp.react.ReactNativeLocaleMonitor
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import com.lorroza.reactnative.toolkit.context.ReactContextProvider
import com.lorroza.reactnative.toolkit.context.contextProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ReactNativeModule {

    @Provides @Singleton
    fun providesAppReactNativeHost(
        application: Application,
        packages: Set<@JvmSuppressWildcards ReactPackage>,
        reactNativeLocaleMonitor: ReactNativeLocaleMonitor
    ): AppReactNativeHost {
        return AppReactNativeHost(
            application,
            "index.android.js",
            packages,
            reactNativeLocaleMonitor,
            false
        )
    }

    @Provides @Singleton
    fun providesReactNativeHost(host: AppReactNativeHost): ReactNativeHost =
        host

    @Provides @Singleton
    fun providesReactNativeInitializer(host: AppReactNativeHost): ReactNativeInitializer =
        host

    @Provides @Singleton
    fun providesReactViewRegistry(): ReactViewRegistry =
        ReactViewRegistry()

    @Provides @Singleton
    fun providesReactInstanceManager(host: ReactNativeHost): ReactInstanceManager =
        host.reactInstanceManager

    /**
     * This binding is unscoped, so each injection reads contextProvider from the manager again
     * instead of reusing one result.
     */
    @Provides
    fun providesReactContextProvider(instanceManager: ReactInstanceManager): ReactContextProvider =
        instanceManager.contextProvider
}
