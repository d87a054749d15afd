/*
 * Sends payment and payout screen events to ProductEventTracker, each tagged with the commerce
 * product area. View methods send a view event with a page name from ProductPage, and interaction
 * methods send a tap with an object type from ObjectType. The overloaded trackingName functions
 * convert UI filter and sort enums to fixed strings. Those strings go either into objectType or
 * into the event_value and event_value_2 attributes. The class holds no state, so its methods can
 * be called in any order.
 */
package com.lorroza.android.payments.tracking

import com.lorroza.android.payments.api.BalanceTransferStatus
import com.lorroza.android.payments.api.SortDirection
import com.lorroza.android.payments.ui.payment.list.PaymentStatusGroup
import com.lorroza.android.tracking.product.ProductEventTracker
import javax.inject.Inject

/**
 * Product analytics event tracker for the Payments product
 */
class PaymentsEventTracker @Inject constructor(
    private val tracker: ProductEventTracker
) {

    /**
     * Page names sent as productPage; each view and interaction method picks one of them.
     */
    private object ProductPage {
        const val FINANCE_OVERVIEW_CARD = "finance-overview-card"
        const val PAYMENTS = "payments"
        const val PAYMENT_DETAILS = "payment-details"
        const val PAYMENT_TRANSACTION_HISTORY = "payment-transaction-history"
        const val PAYOUTS = "payouts"
        const val PAYOUT_DETAILS = "payout-details"
        const val PAYOUT_INCLUDED_TRANSACTIONS = "payout-included-transactions"
    }

    /**
     * Object types for tap events; the list views send a filter name as their object type instead.
     */
    private object ObjectType {
        const val ACCEPT_DISPUTE = "accept-dispute"
        const val FILTER_PAYMENTS = "filter-payments"
        const val FILTER_PAYOUTS = "filter-payouts"
        const val SORT_PAYOUTS = "sort-payouts"
    }

    /**
     * Tracking strings for PaymentStatusGroup; note that PENDING is reported as in-progress, not
     * pending.
     */
    private object FilterName {
        const val ALL = "all"
        const val PAID = "paid"
        const val FAILED = "failed"
        const val PENDING = "in-progress"
        const val REFUNDS = "refunds"
        const val DISPUTED = "disputed"
    }

    /**
     * Tracking strings for payout status filters, where ALL stands for no filter, that is a null
     * BalanceTransferStatus.
     */
    private object StatusFilterName {
        const val ALL = "all"
        const val IN_TRANSIT = "in-transit"
        const val SUCCESSFUL = "successful"
        const val FAILED = "failed"
    }

    /**
     * Sort labels that SortDirection values are mapped to.
     */
    private object SortName {
        const val OLDEST = "oldest"
        const val NEWEST = "newest"
    }

    fun onViewFinanceOverviewCard() {
        tracker.trackView(
            "screen",
            productArea = "commerce",
            productPage = ProductPage.FINANCE_OVERVIEW_CARD
        )
    }

    /**
     * Unlike the screen views, the object type here is the active filter, so
     * PaymentStatusGroup.PENDING is sent as in-progress.
     */
    fun onViewPaymentList(filter: PaymentStatusGroup) {
        tracker.trackView(
            objectType = trackingName(filter),
            productArea = "commerce",
            productPage = ProductPage.PAYMENTS
        )
    }

    /**
     * The chosen filter goes in event_value_2, while the object type stays filter-payments.
     */
    fun onFilterPaymentList(filter: PaymentStatusGroup) {
        tracker.trackInteract(
            action = "tap",
            productArea = "commerce",
            productPage = ProductPage.PAYMENTS,
            objectType = ObjectType.FILTER_PAYMENTS,
            eventSpecificAttributes = mapOf("event_value_2" to trackingName(filter))
        )
    }

    private fun trackingName(group: PaymentStatusGroup): String =
        when (group) {
            PaymentStatusGroup.ALL -> FilterName.ALL
            PaymentStatusGroup.PAID -> FilterName.PAID
            PaymentStatusGroup.PENDING -> FilterName.PENDING
            PaymentStatusGroup.FAILED -> FilterName.FAILED
            PaymentStatusGroup.REFUNDS -> FilterName.REFUNDS
            PaymentStatusGroup.DISPUTED -> FilterName.DISPUTED
        }

    fun onViewPaymentDetails() {
        tracker.trackView(
            "screen",
            productArea = "commerce",
            productPage = ProductPage.PAYMENT_DETAILS
        )
    }

    fun onViewPaymentTransactionHistory() {
        tracker.trackView(
            "screen",
            productArea = "commerce",
            productPage = ProductPage.PAYMENT_TRANSACTION_HISTORY
        )
    }

    fun onViewPayoutList(filter: BalanceTransferStatus?) {
        tracker.trackView(
            objectType = trackingName(filter),
            productArea = "commerce",
            productPage = ProductPage.PAYOUTS
        )
    }

    fun onFilterPayoutList(filter: BalanceTransferStatus?) {
        tracker.trackInteract(
            action = "tap",
            productArea = "commerce",
            productPage = ProductPage.PAYOUTS,
            objectType = ObjectType.FILTER_PAYOUTS,
            eventSpecificAttributes = mapOf("event_value_2" to trackingName(filter))
        )
    }

    private fun trackingName(status: BalanceTransferStatus?): String =
        when (status) {
            // A null status means no filter is applied and is tracked as all.
            null -> StatusFilterName.ALL
            BalanceTransferStatus.FAILED -> StatusFilterName.FAILED
            BalanceTransferStatus.IN_TRANSIT -> StatusFilterName.IN_TRANSIT
            BalanceTransferStatus.SUCCESSFUL -> StatusFilterName.SUCCESSFUL
        }

    fun onSortPayoutList(filter: BalanceTransferStatus?, sort: SortDirection) {
        // The sort goes in event_value and the current filter in event_value_2, so DESCENDING with
        // a null filter sends newest and all.
        tracker.trackInteract(
            action = "tap",
            productArea = "commerce",
            productPage = ProductPage.PAYOUTS,
            objectType = ObjectType.SORT_PAYOUTS,
            eventSpecificAttributes = mapOf("event_value" to trackingName(sort), "event_value_2" to trackingName(filter))
        )
    }

    private fun trackingName(direction: SortDirection): String =
        when (direction) {
            SortDirection.ASCENDING -> SortName.OLDEST
            SortDirection.DESCENDING -> SortName.NEWEST
        }

    fun onViewPayoutDetails() {
        tracker.trackView(
            "screen",
            productArea = "commerce",
            productPage = ProductPage.PAYOUT_DETAILS
        )
    }

    fun onViewPayoutIncludedTransactions() {
        tracker.trackView(
            "screen",
            productArea = "commerce",
            productPage = ProductPage.PAYOUT_INCLUDED_TRANSACTIONS
        )
    }

    fun onAcceptDispute() {
        // Dispute acceptance is reported from the payments page with no extra attributes.
        tracker.trackInteract(
            action = "tap",
            productArea = "commerce",
            productPage = ProductPage.PAYMENTS,
            objectType = ObjectType.ACCEPT_DISPUTE
        )
    }
}
