/*
 * Click handler that navigates the held NavController to the route given by
 * Screen.TransactionHistory.name each time it is invoked.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.navigation.NavController

import com.lorroza.android.payments.ui.payment.detail.navigation.Screen

internal class NavigateToTransactionHistoryClick(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() = navController.navigate(Screen.TransactionHistory.name)
}
