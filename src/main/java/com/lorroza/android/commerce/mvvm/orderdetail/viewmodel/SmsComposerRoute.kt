package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.commerce.common.util.navigation.Router

/**
 * [Function1] route action for showing sms composer with provided phone number
 */
internal class SmsComposerRoute(
    private val phoneNumber: String
) : (Router) -> Unit {
    /**
     * Same captured-number pattern as PhoneDialRoute, but the router opens the SMS composer
     * instead.
     */
    override fun invoke(route: Router) {
        route.showSmsComposer(
            phoneNumber
        )
    }
}
