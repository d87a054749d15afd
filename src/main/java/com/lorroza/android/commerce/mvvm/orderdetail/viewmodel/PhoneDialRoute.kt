package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.commerce.common.util.navigation.Router

/**
 * [Function1] route action for showing phone dialer with provided telephone number
 */
internal class PhoneDialRoute(
    private val phoneNumber: String
) : (Router) -> Unit {
    /**
     * The number is captured at construction and passed unchanged on every invoke.
     */
    override fun invoke(route: Router) {
        route.showPhoneDialer(phoneNumber)
    }
}
