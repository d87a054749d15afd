/*
 * Forwards every activity result, together with the owning activity, to the React instance
 * manager, and ignores results when the manager is null.
 */
package com.lorroza.reactnative.toolkit.app.delegate

import android.app.Activity
import android.content.Intent

import com.facebook.react.ReactInstanceManager
import com.lorroza.android.commons.app.delegate.ActivityResultDelegate

class ReactNativeActivityResultDelegate(
    private val activity: Activity,
    private val reactInstanceManager: ReactInstanceManager?
) : ActivityResultDelegate {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        reactInstanceManager?.onActivityResult(activity, requestCode, resultCode, data)
    }
}
