/*
 * Intercepts key releases for the React instance manager.
 */
package com.lorroza.reactnative.toolkit.app.delegate

import android.view.KeyEvent

import com.facebook.react.ReactInstanceManager
import com.lorroza.android.commons.app.delegate.KeyPressDelegate

class ReactNativeKeyPressDelegate(private val reactInstanceManager: ReactInstanceManager?) : KeyPressDelegate {
    // The menu key opens the React Native developer options.
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (KeyEvent.KEYCODE_MENU == keyCode) {
            reactInstanceManager?.showDevOptionsDialog()
            // Returns true for the menu key even when the manager is null, while every other key
            // returns false.
            true
        } else {
            false
        }
    }
}
