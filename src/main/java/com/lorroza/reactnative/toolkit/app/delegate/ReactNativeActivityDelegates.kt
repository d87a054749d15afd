/*
 * Wires a React instance into an activity by registering lifecycle, activity result and key press
 * delegates on it, each forwarding to the same instance manager.
 */
package com.lorroza.reactnative.toolkit.app.delegate

import android.app.Activity

import com.facebook.react.ReactInstanceManager
import com.lorroza.android.commons.app.DelegateActivity

class ReactNativeActivityDelegates {
    companion object {

        @JvmStatic
        fun attach(delegateActivity: DelegateActivity, reactInstanceManager: ReactInstanceManager) {
            // The cast throws if the delegate activity is not also an Activity.
            val activity = delegateActivity as Activity
            val lifecycleDelegate = ReactNativeLifecycleDelegate(activity, reactInstanceManager)
            delegateActivity.lifeCycleDelegates.add(lifecycleDelegate)

            val activityResultDelegate = ReactNativeActivityResultDelegate(activity, reactInstanceManager)
            delegateActivity.activityResultDelegates.add(activityResultDelegate)

            val keyPressDelegate = ReactNativeKeyPressDelegate(reactInstanceManager)
            delegateActivity.keyPressDelegates.add(keyPressDelegate)
        }
    }
}
