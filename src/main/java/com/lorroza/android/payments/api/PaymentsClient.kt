/*
 * Wraps a payments API so that each request first makes sure the payments account and sub-account
 * ids are stored, then sends those stored ids along with the caller's arguments. Each call looks
 * up the API again using an identifier that prefers the commerce identifier over the current auth
 * id. The read methods return cold flows that do nothing until collected. When collected, they
 * load the ids and emit one response, or throw if the load fails. The two write methods return a
 * Result instead and stop early when the load fails.
 */
package com.lorroza.android.payments.api

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.money.Money
import com.lorroza.android.squarespaceapi.ApiClient
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class PaymentsClient @Inject constructor(
    private val authStore: AuthStore,
    private val client: ApiClient,
) {
    /**
     * Read again on every access, so a change in the store applies to the next request. If both
     * sources are null, reading it throws IllegalStateException.
     */
    private val identifier: String
        get() {
            return authStore.getCommerceIdentifier()
                ?: authStore.currentAuthId.identifier
                ?: error("identifier is null!")
        }

    /**
     * A getter, so every use calls getApi again with the current identifier. In
     * fetchAccountsIfNeeded the two requests each look it up separately.
     */
    private val api get() = client.getApi(identifier, PaymentsApi::class.java)

    // Loads and stores the payments account ids unless they are already stored or a reload is forced.
    suspend fun fetchAccountsIfNeeded(
        force: Boolean = false,
    ): Result<Unit> {
        // With force set, the stored check is skipped and both requests always run. Without it, a
        // stored account returns success with no network call.
        if (!force && authStore.hasPaymentsAccounts()) {
            return Result.success(Unit)
        }
        return runCatching {
            // The second request needs the id returned by the first, so the order is fixed. An
            // exception in either is caught by runCatching and nothing is stored.
            val paymentsAccountId = api.getAccountIdForWebsite()
            val paymentsAccount = api.getAccounts(paymentsAccountId.id)
            authStore.setPaymentsAccount(
                accountId = paymentsAccountId.id,
                subAccountId = paymentsAccount.subAccounts.first().id,
                refundsEnabled = paymentsAccount.refundsEnabled,
            )
        }
    }

    suspend fun getPayments(
        cursor: String? = NO_CURSOR,
        paymentStatusFilter: String? = NO_STATUS_FILTER,
        updatedAfter: Date? = NO_DATE_FILTER,
        updatedBefore: Date? = NO_DATE_FILTER,
    ) = flow {
        // Runs only when the flow is collected, not when getPayments is called. getOrThrow
        // rethrows a load failure to the collector, and no payments request is made.
        fetchAccountsIfNeeded().getOrThrow()
        emit(
            api.getPayments(
                accountId = authStore.getPaymentsAccountId(),
                subAccountId = authStore.getPaymentsSubAccountId(),
                cursor = cursor,
                paymentStatusFilter = paymentStatusFilter,
                updatedAfter = updatedAfter,
                updatedBefore = updatedBefore,
            )
        )
    }

    suspend fun getPayouts(
        cursor: String? = NO_CURSOR,
        payoutStatusFilter: String? = NO_STATUS_FILTER,
        createdAfter: Date? = NO_DATE_FILTER,
        createdBefore: Date? = NO_DATE_FILTER,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        sortDirection: SortDirection = DEFAULT_SORT_DIRECTION,
    ) = flow {
        fetchAccountsIfNeeded().getOrThrow()
        emit(
            api.getPayouts(
                accountId = authStore.getPaymentsAccountId(),
                subAccountId = authStore.getPaymentsSubAccountId(),
                cursor = cursor,
                payoutStatusFilter = payoutStatusFilter,
                createdAfter = createdAfter,
                createdBefore = createdBefore,
                pageSize = pageSize,
                sortDirection = sortDirection.name,
            )
        )
    }

    suspend fun getPayment(paymentId: String) = flow {
        fetchAccountsIfNeeded().getOrThrow()
        emit(
            api.getPayment(
                accountId = authStore.getPaymentsAccountId(),
                subAccountId = authStore.getPaymentsSubAccountId(),
                paymentId = paymentId,
            )
        )
    }

    suspend fun getPayout(payoutId: String) = flow {
        fetchAccountsIfNeeded().getOrThrow()
        emit(
            api.getPayout(
                accountId = authStore.getPaymentsAccountId(),
                subAccountId = authStore.getPaymentsSubAccountId(),
                payoutId = payoutId,
            )
        )
    }

    suspend fun getPayoutIncludedTransactions(
        payoutId: String,
        cursor: String? = NO_CURSOR,
        pageSize: Int = DEFAULT_PAGE_SIZE
    ) = flow {
        fetchAccountsIfNeeded().getOrThrow()
        emit(
            api.getPayoutIncludedTransactions(
                accountId = authStore.getPaymentsAccountId(),
                subAccountId = authStore.getPaymentsSubAccountId(),
                payoutId = payoutId,
                cursor = cursor,
                pageSize = pageSize
            )
        )
    }

    suspend fun getPaymentHistory(paymentId: String) = flow {
        fetchAccountsIfNeeded().getOrThrow()
        emit(
            api.getPaymentHistory(
                accountId = authStore.getPaymentsAccountId(),
                subAccountId = authStore.getPaymentsSubAccountId(),
                paymentId = paymentId,
            )
        )
    }

    suspend fun getAccountBalanceSummary() = flow {
        fetchAccountsIfNeeded().getOrThrow()
        emit(
            api.getAccountBalanceSummary(
                accountId = authStore.getPaymentsAccountId(),
                subAccountId = authStore.getPaymentsSubAccountId(),
            )
        )
    }

    suspend fun getUpcomingPayoutDetails() = flow {
        fetchAccountsIfNeeded().getOrThrow()
        emit(
            api.getUpcomingPayoutDetails(
                accountId = authStore.getPaymentsAccountId(),
                subAccountId = authStore.getPaymentsSubAccountId(),
            )
        )
    }

    suspend fun acceptDispute(
        paymentId: String,
        disputeId: String,
    ): Result<Unit> {
        // A failed load is returned as is and stops the call below.
        // Otherwise errors from acceptDispute itself end up in the returned Result.
        fetchAccountsIfNeeded().onFailure { return Result.failure(it) }
        return runCatching {
            // Unlike the other requests, this one passes only the account id and no sub-account
            // id.
            api.acceptDispute(
                accountId = authStore.getPaymentsAccountId(),
                paymentId = paymentId,
                disputeId = disputeId,
            )
        }
    }

    suspend fun refund(
        paymentId: String,
        orderId: String,
        refundAmount: Money,
    ): Result<Unit> {
        // onFailure takes an inline lambda, so this return exits refund itself, wrapping the same
        // exception in a new failed Result.
        fetchAccountsIfNeeded().onFailure { return Result.failure(it) }
        return runCatching {
            api.refund(
                accountId = authStore.getPaymentsAccountId(),
                subAccountId = authStore.getPaymentsSubAccountId(),
                paymentId = paymentId,
                request = RefundOrderRequestBody(
                    orderId = orderId,
                    refundAmount = refundAmount,
                ),
            )
        }
    }

    companion object {
        /**
         * Typed Nothing?, these nulls fit as defaults for any nullable parameter, whether String?
         * or Date?.
         */
        val NO_CURSOR: Nothing? = null
        val NO_STATUS_FILTER: Nothing? = null
        val NO_DATE_FILTER: Nothing? = null
        /**
         * Shared default for getPayouts and getPayoutIncludedTransactions.
         */
        val DEFAULT_PAGE_SIZE = 20
        val DEFAULT_SORT_DIRECTION = SortDirection.DESCENDING
    }
}
