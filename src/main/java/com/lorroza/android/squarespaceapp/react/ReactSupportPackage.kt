/*
 * Supplies React Native with a fixed set of view managers and with native modules that are built
 * from the application context when requested.
 */
package com.lorroza.android.squarespaceapp.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.lorroza.android.squarespaceapp.util.Late

class ReactSupportPackage(
    private val customViewManagers: Set<ViewManager<*, *>>,
    private val customModules: Set<Late<ReactApplicationContext, NativeModule>>
) : ReactPackage {

    override fun createViewManagers(reactContext: ReactApplicationContext) =
        customViewManagers.toList()

    /**
     * Each call produces new modules by passing the given context to every element, while the view
     * managers are the same instances every time.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext) =
        customModules.map { it.initialize(reactContext) }

}
