/*
 * Operations a login screen calls on its helper to drive the flow, spinner and teardown.
 */
package com.lorroza.android.oauth.ui

import android.content.Intent

interface LoginHelperCallbacks {
    fun load()
    fun goBack(): Boolean
    fun onNewIntent(intent: Intent)

    fun injectExternalToken(token: String)
    fun onError(exception: Exception)

    fun showSpinner()
    fun hideSpinner()

    fun cleanUp()
}
