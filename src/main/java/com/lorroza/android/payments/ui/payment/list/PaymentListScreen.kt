/*
 * Renders a paged payment list with a status-filter dropdown as its header and a filter-specific
 * title when the list is empty. PaymentListScreen keeps no state of its own: it reads the selected
 * filter from the fetch params of the ContentListState it receives and passes refresh, paging,
 * filter and click events back through callbacks. label and emptyTitle map each PaymentStatusGroup
 * to string resources, and the previews show a filled list, an empty list per filter and the error
 * view.
 */
package com.lorroza.android.payments.ui.payment.list

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.lorroza.android.core.ui.list.ContentError
import com.lorroza.android.core.ui.list.ContentList
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.EmptyMessage
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.ui.payment.list.PaymentStatusGroup.ALL
import com.lorroza.android.payments.ui.payment.list.PaymentStatusGroup.DISPUTED
import com.lorroza.android.payments.ui.payment.list.PaymentStatusGroup.FAILED
import com.lorroza.android.payments.ui.payment.list.PaymentStatusGroup.PAID
import com.lorroza.android.payments.ui.payment.list.PaymentStatusGroup.PENDING
import com.lorroza.android.payments.ui.payment.list.PaymentStatusGroup.REFUNDS
import com.lorroza.android.payments.ui.shared.DropDownSelector
import com.lorroza.android.payments.ui.shared.DropDownSelectorItem

/**
 * Nothing changes on screen after onFilterChange, onRefresh or onNextPage until the caller
 * supplies a new paymentListState, because the selection is read back from that state rather than
 * held locally.
 */
@Composable
fun PaymentListScreen(
    paymentListState: ContentListState<PaymentItemRenderable, Unit>,
    onFilterChange: (PaymentStatusGroup) -> Unit,
    onPaymentClick: (String) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    onNextPage: () -> Unit,
) {
    val selectedFilter = paymentListState.fetchParams.getPaymentStatusFilter()

    // Uses the same label resource as the dropdown items, so the selected entry reads the same as
    // its entry in the list.
    val dropDownSelectorItem = DropDownSelectorItem(
        data = selectedFilter,
        label = selectedFilter.label(),
    )

    // The 48-unit bottom padding is added after any padding the caller's modifier already carries.
    val contentModifier = modifier
        .padding(bottom = RosettaTheme.spacing.fortyEight)

    // Each row reports its payment's id when clicked. The header lists every PaymentStatusGroup in
    // declaration order and is disabled while the state is loading, so the filter cannot change
    // during a fetch.
    ContentList(
        contentListState = paymentListState,
        onRefresh = { onRefresh() },
        onNextPage = { onNextPage() },
        modifier = contentModifier,
        item = { payment ->
            PaymentListItem(
                payment = payment,
                onPaymentClick = { onPaymentClick(payment.id) }
            )
        },
        header = {
            DropDownSelector(
                items = PaymentStatusGroup.values().map { item ->
                    DropDownSelectorItem(
                        data = item,
                        label = item.label()
                    )
                },
                selectedDropDownItem = dropDownSelectorItem,
                modifier = Modifier.padding(
                    start = RosettaTheme.spacing.sixteen,
                    top = RosettaTheme.spacing.four
                ),
                enabled = !paymentListState.isLoading,
                onSelectionChange = onFilterChange
            )
        },
        empty = {
            EmptyMessage(
                title = emptyTitle(paymentListState.fetchParams.getPaymentStatusFilter()),
                message = stringResource(R.string.payment_list_empty_message)
            )
        }
    )
}

/**
 * The when is exhaustive over the enum, so a new PaymentStatusGroup constant fails to compile
 * until it gets a label here.
 */
@StringRes
fun PaymentStatusGroup.label() = when (this) {
    ALL -> R.string.payment_filter_all
    PENDING -> R.string.payment_filter_pending
    PAID -> R.string.payment_filter_paid
    FAILED -> R.string.payment_filter_failed
    REFUNDS -> R.string.payment_filter_refunds
    DISPUTED -> R.string.payment_filter_disputed
}

@SuppressLint("ComposableNaming")
@Composable
private fun emptyTitle(filter: PaymentStatusGroup) = stringResource(
    when (filter) {
        // Only FAILED, REFUNDS and DISPUTED get their own empty titles; ALL, PENDING and PAID
        // share the default one.
        FAILED -> R.string.payment_list_empty_failed_title
        REFUNDS -> R.string.payment_list_empty_refunds_title
        DISPUTED -> R.string.payment_list_empty_disputed
        else -> R.string.payment_list_empty_default_title
    }
)

@Preview("List - Content")
@Composable
private fun PaymentListScreenPreview() {
    // No fetchParams are passed, so the dropdown shows whatever filter the default params yield.
    val state = ContentListState(
        items = previewPaymentRenderables.toList(),
        data = Unit
    )

    RosettaTheme {
        PaymentListScreen(
            paymentListState = state,
            onFilterChange = {},
            onPaymentClick = {},
            onRefresh = {},
            onNextPage = { },
        )
    }
}

@Preview("List - Content Empty")
@Composable
private fun PaymentListContentEmptyPreview(
    @PreviewParameter(PaymentStatusGroupProvider::class) filter: PaymentStatusGroup,
) {

    // Renders once for each value from PaymentStatusGroupProvider, stored under
    // payment_status_filter with no items.
    val state = ContentListState(
        items = emptyList<PaymentItemRenderable>(),
        fetchParams = FetchParams(mapOf("payment_status_filter" to filter)),
        data = Unit
    )

    RosettaTheme {
        PaymentListScreen(
            paymentListState = state,
            onFilterChange = {},
            onPaymentClick = {},
            onRefresh = {},
            onNextPage = { },
        )
    }
}

@Preview("List - Content Error")
@Composable
private fun PaymentListContentErrorPreview() {
    RosettaTheme {
        // Shows ContentError alone, outside PaymentListScreen, with a fixed exception.
        ContentError(Exception("Test exception"))
    }
}
