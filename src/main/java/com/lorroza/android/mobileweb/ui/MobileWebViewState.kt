/*
 * Screen load status, set by MobileWebViewModel's loading hooks.
 */
package com.lorroza.android.mobileweb.ui

sealed class MobileWebViewState {
    object Loading : MobileWebViewState()
    object Ready : MobileWebViewState()
    object Error : MobileWebViewState()
}
