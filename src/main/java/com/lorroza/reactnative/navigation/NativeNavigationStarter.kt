package com.lorroza.reactnative.navigation

import android.os.Bundle

internal class NativeNavigationStarter(private val controller: NavigationController) {
  fun start(moduleName: String, initialProps: Bundle? = null) {
    // reactRootView reuses the first stacked ReactRootView or pushes a new one.
    controller.reactRootView
      .startReactApplication(
        ReactInstanceManagerHolder.sharedInstance.reactInstanceManager,
        moduleName,
        initialProps
      )
  }
}
