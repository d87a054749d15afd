/*
 * Hands back presses to the React instance manager, and does nothing when the manager is null.
 */
package com.lorroza.reactnative.toolkit.app.delegate

import com.facebook.react.ReactInstanceManager
import com.lorroza.android.commons.app.delegate.BackPressDelegate

class ReactNativeBackPressDelegate(private val reactInstanceManager: ReactInstanceManager?) : BackPressDelegate {
    override fun onBackPressed() {
        reactInstanceManager?.onBackPressed()
    }
}
