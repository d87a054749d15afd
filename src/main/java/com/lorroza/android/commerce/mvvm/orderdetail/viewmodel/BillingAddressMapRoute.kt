package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.commerce.common.util.navigation.Router

/**
 * [Function1] route action for showing billing address map
 */
internal class BillingAddressMapRoute(
    private val address: String
) : (Router) -> Unit {
    /**
     * The address is captured at construction and passed unchanged on each invoke.
     */
    override fun invoke(route: Router) {
        route.showMap(address)
    }
}
