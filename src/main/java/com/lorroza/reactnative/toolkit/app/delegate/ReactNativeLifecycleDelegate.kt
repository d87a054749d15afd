/*
 * Relays the activity's new intents, resume, pause and destroy to the React instance manager, and
 * does nothing for any of them when the manager is null.
 */
package com.lorroza.reactnative.toolkit.app.delegate

import android.app.Activity
import android.content.Intent

import com.facebook.react.ReactInstanceManager
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.lorroza.android.commons.app.delegate.LifecycleDelegate

class ReactNativeLifecycleDelegate(
    private val activity: Activity,
    private val reactInstanceManager: ReactInstanceManager?
) : LifecycleDelegate, DefaultHardwareBackBtnHandler {

    override fun invokeDefaultOnBackPressed() {
        activity.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        reactInstanceManager?.onNewIntent(intent)
    }

    override fun onResume() {
        // Passing this registers the delegate as the back-button fallback, so
        // invokeDefaultOnBackPressed runs when React leaves a back press unhandled.
        reactInstanceManager?.onHostResume(activity, this)
    }

    override fun onPause() {
        reactInstanceManager?.onHostPause(activity)
    }

    override fun onDestroy() {
        reactInstanceManager?.onHostDestroy(activity)
    }
}
