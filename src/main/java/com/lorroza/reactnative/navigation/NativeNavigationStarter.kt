/*
 * Starts a React Native app module inside the controller's root view, using the shared instance
 * manager.
 */
package com.lorroza.reactnative.navigation

import android.os.Bundle

internal class NativeNavigationStarter(private val controller: NavigationController) {
  fun start(moduleName: String, initialProps: Bundle? = null) {
    // If there is no shared instance manager, start does nothing.
    val instanceManager = ReactInstanceManagerHolder.sharedInstance.reactInstanceManager ?: return
    controller.reactRootView
      .startReactApplication(
        instanceManager,
        moduleName,
        initialProps
      )
  }
}
