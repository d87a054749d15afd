/*
 * Lists the inputs a marketing dialog can receive: three user responses, and loading the message
 * it should show.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.marketing.MarketingMessage

sealed class MarketingDialogAction {
    object Canceled : MarketingDialogAction()
    object CtaButtonClicked : MarketingDialogAction()
    object DismissButtonClicked : MarketingDialogAction()
    data class LoadMessage(val message: MarketingMessage) : MarketingDialogAction()
}
