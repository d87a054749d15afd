/*
 * One-shot outputs posted to the view model's effect LiveData for the screen to carry out.
 */
package com.lorroza.android.mobileweb.ui

import com.lorroza.android.mobileweb.bridge.JsEvent

sealed class MobileWebViewEffect {
    data class LoadUrl(val url: String) : MobileWebViewEffect()
    object ShowDismissConfirmation : MobileWebViewEffect()
    object DismissCompleted : MobileWebViewEffect()
    data class JsEventReceived(val event: JsEvent) : MobileWebViewEffect()
}
