/*
 * Callbacks through which the helper reports login results, back navigation and web view load
 * state.
 */
package com.lorroza.android.oauth.ui

import com.lorroza.android.squarespaceapi.model.MemberAccount

interface LoginViewCallbacks {
    fun onLoginError(exception: Exception)
    fun onLoginSuccess(memberAccount: MemberAccount)
    fun onNavigationBack()
    fun webviewLoadStarted()
    fun webviewLoadStopped()
}
