/*
 * Shows one payout as a two-screen flow, starting on the detail screen and pushing the
 * included-transactions list on top. Both screens get the same payoutId and forward transaction
 * taps to onOpenPaymentDetails.
 */
package com.lorroza.android.payments.ui.payout.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorroza.android.payments.tracking.PaymentsEventTracker
import com.lorroza.android.payments.ui.payout.transactions.PayoutTransactionsScreen

@Composable
fun PayoutDetailNavigation(
    payoutId: String,
    tracker: PaymentsEventTracker,
    onFinish: () -> Unit,
    onOpenPaymentDetails: (paymentId: String) -> Unit,
    onOpenUrl: (url: String) -> Unit,
    modifier: Modifier = Modifier,
    onOpenPaymentSettings: () -> Unit,
) {
    // Remembered so the back stack survives recomposition; both destinations navigate through it.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = Route.Payout.route,
        modifier = modifier.fillMaxSize()
    ) {
        composable(route = Route.Payout.route) {
            // Back here calls onFinish because this is the start destination, with nothing below
            // it to pop to; View all pushes the transactions route.
            PayoutDetailScreen(
                payoutId = payoutId,
                onTransactionClick = { onOpenPaymentDetails(it) },
                onViewAllTransactions = { navController.navigate(Route.PayoutTransactions.route) },
                onOpenUrl = onOpenUrl,
                onBack = { onFinish() },
                modifier = Modifier.fillMaxSize(),
                onOpenPaymentSettings = onOpenPaymentSettings
            )
        }
        composable(route = Route.PayoutTransactions.route) {
            // Keyed on Unit, so the event fires once each time this destination enters
            // composition, not on recomposition; coming back to this screen after it has been
            // popped tracks it again.
            LaunchedEffect(Unit) {
                tracker.onViewPayoutIncludedTransactions()
            }
            // Back pops to the detail screen rather than finishing the flow.
            PayoutTransactionsScreen(
                payoutId = payoutId,
                onTransactionClick = { onOpenPaymentDetails(it) },
                modifier = Modifier.fillMaxSize(),
                onBack = { navController.popBackStack() }
            )
        }
    }
}
