package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.commerce.common.util.navigation.Router

/**
 * [Function1] route action for showing browser with provided tracking number
 */
internal class TrackingBrowserRoute(
    private val trackingNumber: String
) : (Router) -> Unit {

    /**
     * The tracking number goes to the router as is; no URL is built here.
     */
    override fun invoke(route: Router) {
        route.showBrowser(
            trackingNumber
        )
    }
}
