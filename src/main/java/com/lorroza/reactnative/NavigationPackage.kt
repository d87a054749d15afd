/*
 * Registers four navigation view managers with React Native and no native modules. The single
 * ToolbarButtonCreator given to the package, or a DefaultToolbarButtonCreator by default, is
 * passed to NavigationItemManager.
 */
package com.lorroza.reactnative

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.lorroza.reactnative.navigation.DefaultToolbarButtonCreator
import com.lorroza.reactnative.navigation.ToolbarButtonCreator
import com.lorroza.reactnative.navigation.viewmanagers.ContentManager
import com.lorroza.reactnative.navigation.viewmanagers.NavigationItemManager
import com.lorroza.reactnative.navigation.viewmanagers.PanelHostManager
import com.lorroza.reactnative.navigation.viewmanagers.RootContainerManager

class NavigationPackage(
    private val toolbarButtonCreator: ToolbarButtonCreator = DefaultToolbarButtonCreator()
) : ReactPackage {

    /**
     * Fresh manager instances are built on each call. Only the toolbar button creator is the same
     * object each time.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf(
            PanelHostManager(),
            NavigationItemManager(toolbarButtonCreator),
            RootContainerManager(),
            ContentManager()
        )
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return emptyList()
    }
}
