/*
 * Builds on BaseActivity for screens that host React Native views, adding an injected instance
 * manager and view registry and attaching React Native delegates once the base setup is done.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.os.Bundle
import com.facebook.react.ReactInstanceManager
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import com.lorroza.reactnative.toolkit.app.delegate.ReactNativeActivityDelegates
import javax.inject.Inject

abstract class BaseReactActivity : BaseActivity() {

    @Inject lateinit var reactInstanceManager: ReactInstanceManager
    @Inject lateinit var reactViewRegisty: ReactViewRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes after super.onCreate, so the session-expiry delegate is already registered and the
        // injected manager is available.
        ReactNativeActivityDelegates.attach(this, reactInstanceManager)
    }
}
