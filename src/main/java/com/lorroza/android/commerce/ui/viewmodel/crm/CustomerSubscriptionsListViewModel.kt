/*
 * Sealed row types for a subscriptions list: a text header, or a product item with cadence text
 * and a click action.
 */
package com.lorroza.android.commerce.ui.viewmodel.crm

sealed class CustomerSubscriptionsListViewModel {

    data class Header(val headerText: String): CustomerSubscriptionsListViewModel()

    data class Item(val productName: String, val subscriptionCadenceDetails:String, val onClick: () -> Unit): CustomerSubscriptionsListViewModel()

}
