/*
 * Configures the React Native host with the JS module name, packages and developer-support flag
 * passed to its constructor. It also performs one-time native setup: it loads native libraries and
 * then registers the locale monitor.
 */
package com.lorroza.android.squarespaceapp.react

import android.app.Application

import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

import kotlin.jvm.Volatile

class AppReactNativeHost(
    application: Application,
    private val jsPath: String,
    private val reactPackages: Set<ReactPackage>,
    private val reactNativeLocaleMonitor: ReactNativeLocaleMonitor,
    private val hasDeveloperSupport: Boolean,
    private val soLoaderWrapper: SoLoaderWrapper = SoLoaderWrapper()
) : ReactNativeHost(application),
    ReactNativeInitializer {

    @Volatile
    private var isInitialized = false

    private fun doInit() {
        soLoaderWrapper.init(application)
        reactNativeLocaleMonitor.register()
    }

    /**
     * The first check skips the lock once setup is done, and the second check stops two racing
     * threads from both running doInit. The flag is set only after doInit returns, so if doInit
     * throws, the next call tries again.
     */
    override fun initialize() {
        if (!isInitialized) {
            synchronized(this) {
                if (!isInitialized) {
                    doInit()
                    isInitialized = true
                }
            }
        }
    }

    override fun getUseDeveloperSupport() = hasDeveloperSupport

    override fun getJSMainModuleName() = jsPath

    /**
     * The list order follows the iteration order of the injected set.
     */
    override fun getPackages(): List<ReactPackage> = reactPackages.toList()
}
