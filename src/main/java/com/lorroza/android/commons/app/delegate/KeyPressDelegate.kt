/*
 * Optional key-event hooks whose default implementations all return false, so an event counts as
 * not consumed.
 */
package com.lorroza.android.commons.app.delegate

import android.view.KeyEvent

interface KeyPressDelegate : ActivityDelegate {

    /**
     * Implementers override only the keys they need, and every other method still returns false.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
        return false
    }

    fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

}
