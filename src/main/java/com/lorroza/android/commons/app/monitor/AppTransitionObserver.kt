/*
 * Observer told when the whole app enters foreground or background.
 */
package com.lorroza.android.commons.app.monitor

interface AppTransitionObserver {

    fun onAppForegrounded()

    fun onAppBackgrounded()

}
