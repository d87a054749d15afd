/*
 * Builds a two-destination navigation graph for a single payment, opening on the payment detail
 * screen and also holding a transaction history destination. Caller callbacks go to the detail
 * screen, while both destinations share one navController and the same paymentId.
 */
package com.lorroza.android.payments.ui.payment.detail.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.lorroza.android.payments.tracking.PaymentsEventTracker
import com.lorroza.android.payments.ui.payment.detail.MenuActionItem
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailScreen
import com.lorroza.android.payments.ui.payment.history.PaymentHistoryScreen

@Composable
internal fun PaymentDetailNavigation(
    paymentId: String,
    navController: NavHostController,
    tracker: PaymentsEventTracker,
    onFinish: () -> Unit,
    onPrintOrder: (paymentId: String) -> Unit,
    onOpenOrderDetails: (orderId: String) -> Unit,
    onOpenPayoutDetails: (payoutId: String) -> Unit,
    onShowMultipleOrderAlert: (MenuActionItem) -> Unit,
) {

    // Route strings come from Screen names.
    NavHost(
        navController = navController, startDestination = Screen.PaymentDetail.name
    ) {
        composable(Screen.PaymentDetail.name) {
            PaymentDetailScreen(
                paymentId = paymentId,
                navController = navController,
                tracker = tracker,
                onBack = onFinish,
                onOpenOrderDetails = { orderId -> onOpenOrderDetails(orderId) },
                onShowMultipleOrderAlert = onShowMultipleOrderAlert,
                onPrintOrder = onPrintOrder,
                onOpenPayoutDetails = { payoutId -> onOpenPayoutDetails(payoutId) },
            )
        }
        composable(Screen.TransactionHistory.name) {
            // Keyed on Unit, so the history view is tracked once each time this destination enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                tracker.onViewPaymentTransactionHistory()
            }
            // Back here pops the graph's own stack toward the detail destination instead of
            // calling onFinish, which only the detail screen's onBack triggers.
            PaymentHistoryScreen(
                paymentId = paymentId,
                onBack = {
                    navController.popBackStack()
                })
        }
    }
}
