/*
 * Composes the payment list screen with a REFRESHING_ERROR fetch state, Unit data and no-op
 * callbacks, so that state can be inspected without a view model.
 */
package com.lorroza.android.payments.ui.payment.list

import androidx.compose.runtime.Composable
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.FetchState

@Composable
private fun PaymentListScreenPreview() {
    PaymentListScreen(
        paymentListState = ContentListState(fetchState = FetchState.REFRESHING_ERROR, data = Unit),
        onRefresh = {},
        onFilterChange = {},
        onPaymentClick = {},
        onNextPage = { },
    )
}
