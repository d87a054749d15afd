/*
 * Sealed row types for a customer's subscription orders: a header, the next subscription with its
 * order description, and past orders that each carry a click callback.
 */
package com.lorroza.android.commerce.ui.viewmodel.crm

sealed class CustomerSubscriptionOrderSummariesViewModel {

    data class Header(val headerText: String): CustomerSubscriptionOrderSummariesViewModel()

    data class NextSubscription(val subscriptionName: String,
                                val nextOrderDescription:String,
                                val subscriptionDetails:String)
        : CustomerSubscriptionOrderSummariesViewModel()

    /**
     * Equality includes onClick, and lambdas compare by reference.
     */
    data class PastSubscription(val orderNumber: String,
                                val formattedOrderDate:String,
                                val onClick: () -> Unit)
        : CustomerSubscriptionOrderSummariesViewModel()

}
