/*
 * Hands the injected React instance manager to the toolkit's activity delegates during creation,
 * so every subclass starts with React Native wired in.
 */
package com.lorroza.android.inventory.ui

import android.os.Bundle
import com.facebook.react.ReactInstanceManager
import com.lorroza.android.inventory.BaseActivity
import com.lorroza.reactnative.toolkit.app.delegate.ReactNativeActivityDelegates
import javax.inject.Inject

abstract class BaseReactActivity : BaseActivity() {
    @Inject
    lateinit var reactInstanceManager: ReactInstanceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, and reactInstanceManager must already be injected by
        // then, since reading an unset lateinit throws.
        ReactNativeActivityDelegates.attach(this, reactInstanceManager)
    }
}
