package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.commerce.common.util.navigation.Router

/**
 * [Function1] route action for showing shipping address map
 */
internal class ShippingAddressMapRoute(
    private val address: String
) : (Router) -> Unit {
    /**
     * Same router call as BillingAddressMapRoute; only the captured address differs.
     */
    override fun invoke(route: Router) {
        route.showMap(address)
    }
}
