/*
 * Base for activities hosting React Native content; it attaches the injected ReactInstanceManager
 * on creation.
 */
package com.lorroza.android.commerce.ui

import android.os.Bundle
import com.facebook.react.ReactInstanceManager
import com.lorroza.android.commerce.BaseActivity
import com.lorroza.reactnative.toolkit.app.delegate.ReactNativeActivityDelegates
import javax.inject.Inject

abstract class BaseReactActivity : BaseActivity() {

    @Inject
    lateinit var reactInstanceManager: ReactInstanceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // reactInstanceManager must be injected by now, or lateinit access throws.
        ReactNativeActivityDelegates.attach(this, reactInstanceManager)
    }
}
