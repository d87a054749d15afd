/*
 * Inputs to MobileWebViewModel.sendAction, which maps each case to one effect. Every case is
 * Serializable, so an action can be carried as Serializable data.
 */
package com.lorroza.android.mobileweb.ui

import com.lorroza.android.mobileweb.bridge.JsEvent

import java.io.Serializable

sealed class MobileWebViewAction : Serializable {
    /**
     * A null or blank pageUrlId loads the pages root with no frameUrl query.
     */
    data class ShowSitePage(val pageUrlId: String?) : MobileWebViewAction(), Serializable
    data class ShowShippingLabelPurchaseFlow(val orderId: String) : MobileWebViewAction(), Serializable
    object ShowPaymentSettings : MobileWebViewAction(), Serializable
    data class SendJavascriptEvent(val jsEvent: JsEvent) : MobileWebViewAction(), Serializable
    /**
     * Only asks for confirmation, while Dismiss logs the exit and finishes.
     */
    object RequestDismiss : MobileWebViewAction(), Serializable
    object Dismiss : MobileWebViewAction(), Serializable
}
