package com.lorroza.android.payments.api

import java.util.Date
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Must stay a compile-time constant, because every endpoint interpolates it into an annotation
 * argument and annotation arguments only accept constants. It starts with a slash, so Retrofit
 * resolves each endpoint against the host of the configured base URL and drops any path that base
 * URL carries. For example, with a base URL whose path is /app/, the account lookup still resolves
 * to /api/finance/v1/accounts/{accountId} on that host, not
 * /app/api/finance/v1/accounts/{accountId}. It has no trailing slash because each endpoint
 * supplies its own leading one. Adding a trailing slash would produce a doubled slash such as
 * /api/finance/v1//account. Changing the value moves every endpoint below at once, including
 * acceptDispute, whose path has no subAccounts segment unlike the other account-scoped calls.
 * Nullable query parameters passed as null are left out of the request, so a null cursor, filter,
 * date or page size sends no value for it. Being private, the constant is visible only within this
 * file.
 */
private const val BASE_PATH = "/api/finance/v1"

/**
 * API for payments
 */
interface PaymentsApi {

    /**
     * Returns the account with the given id.
     * @param accountId The account id to retrieve.
     * @return An [Account] object
     */
    @GET("$BASE_PATH/accounts/{accountId}")
    suspend fun getAccounts(
        @Path("accountId") accountId: String
    ): Account

    /**
     * Returns the account id for the website.
     * @return An [AccountId] object
     */
    @GET("$BASE_PATH/account")
    suspend fun getAccountIdForWebsite(): AccountId

    /**
     * Returns a summary of the current account and sub-account balances
     * @param accountId The account id for account balance summary.
     * @param subAccountId The sub-account id for account balance summary.
     * @return An [AccountBalanceSummary] object
     */
    @GET("$BASE_PATH/accounts/{accountId}/subAccounts/{subAccountId}/account-balance-summary")
    suspend fun getAccountBalanceSummary(
        @Path("accountId") accountId: String,
        @Path("subAccountId") subAccountId: String
    ): AccountBalanceSummary

    /**
     * Returns details about a specific payment.
     * @param accountId The account id for retrieving payment.
     * @param subAccountId The sub-account id for retrieving payment.
     * @param paymentId The payment id for retrieving payment.
     * @return A [Payment] object
     */
    @GET("$BASE_PATH/accounts/{accountId}/subAccounts/{subAccountId}/payments/{paymentId}")
    suspend fun getPayment(
        @Path("accountId") accountId: String,
        @Path("subAccountId") subAccountId: String,
        @Path("paymentId") paymentId: String
    ): Payment

    /**
     * Returns the history of a specific payment.
     * @param accountId The account id for payment history for a specific payment.
     * @param subAccountId The sub-account id for payment history for a specific payment.
     * @param paymentId The payment id for payment history for a specific payment.
     * @return A [PaymentHistory] object
     */
    @GET("$BASE_PATH/accounts/{accountId}/subAccounts/{subAccountId}/payments/{paymentId}/history")
    suspend fun getPaymentHistory(
        @Path("accountId") accountId: String,
        @Path("subAccountId") subAccountId: String,
        @Path("paymentId") paymentId: String
    ): PaymentHistory

    /**
     * Lists all payments associated with a sub-account, identified by subAccountId.
     * @param accountId The account id for retrieving all payments of a user.
     * @param subAccountId The sub-account id for retrieving all payments of a user.
     * @param cursor Opaque string from previous response that instructs the backend to query for the next page.
     * @param paymentStatusFilter Specific payment statuses, or categories of payment statuses, to filter by.
     * @param updatedAfter Only payments last updated after this time are returned.
     * @param updatedBefore Only payments last updated before this time are returned.
     * @return A [PaginatedPaymentsList] object
     */
    @GET("$BASE_PATH/accounts/{accountId}/subAccounts/{subAccountId}/payments")
    suspend fun getPayments(
        @Path("accountId") accountId: String,
        @Path("subAccountId") subAccountId: String,
        @Query("cursor") cursor: String?,
        @Query("paymentStatusFilter") paymentStatusFilter: String?,
        @Query("updatedAfter") updatedAfter: Date?,
        @Query("updatedBefore") updatedBefore: Date?
    ): PaginatedPaymentsList

    /**
     * Refunds a payment.
     * @param accountId The account id for refunding payment.
     * @param subAccountId The sub-account id for refunding payment.
     * @param paymentId The payment id for refunding payment.
     * @param request The refund request.
     */
    @POST("$BASE_PATH/accounts/{accountId}/subAccounts/{subAccountId}/payments/{paymentId}/refund")
    suspend fun refund(
        @Path("accountId") accountId: String,
        @Path("subAccountId") subAccountId: String,
        @Path("paymentId") paymentId: String,
        @Body request: RefundOrderRequestBody
    )

    /**
     * Accepts a chargeback dispute.
     * @param accountId The account id for retrieving payment.
     * @param paymentId The id of the payment where the dispute is happening.
     * @param disputeId The dispute id to be accepted.
     */
    @POST("$BASE_PATH/accounts/{accountId}/payments/{paymentId}/disputes/{disputeId}/accept")
    suspend fun acceptDispute(
        @Path("accountId") accountId: String,
        @Path("paymentId") paymentId: String,
        @Path("disputeId") disputeId: String
    )

    /**
     * Lists all payouts associated with a sub-account, identified by subAccountId.
     * @param accountId The account id for retrieving payouts.
     * @param subAccountId The sub-account id for retrieving payouts.
     * @param cursor Opaque string from previous response that instructs the backend to query for the next page.
     * @param payoutStatusFilter Payout statuses to filter by.
     * @param createdAfter Only payouts created after this time are returned.
     * @param createdBefore Only payouts created before this time are returned.
     * @param pageSize The number of items to return on each page.
     * @param sortDirection Describes the sort direction for the list of returned results.
     * @return A [PaginatedPayoutsList] object
     */
    @GET("$BASE_PATH/accounts/{accountId}/subAccounts/{subAccountId}/payouts")
    suspend fun getPayouts(
        @Path("accountId") accountId: String,
        @Path("subAccountId") subAccountId: String,
        @Query("cursor") cursor: String?,
        @Query("status") payoutStatusFilter: String?,
        @Query("createdAfter") createdAfter: Date?,
        @Query("createdBefore") createdBefore: Date?,
        @Query("pageSize") pageSize: Int?,
        @Query("sortDirection") sortDirection: String?,
    ): PaginatedPayoutsList

    /**
     * Returns a list of details about all of the transactions associated with a payout.
     * @param accountId The account id for retrieving the payout's transactions.
     * @param subAccountId The sub-account id for retrieving the payout's transactions.
     * @param payoutId The payout id for retrieving the information for payout included transactions.
     * @param cursor Opaque string from previous response that instructs the backend to query for the next page.
     * @param pageSize The number of items to return on each page.
     * @return A [IncludedTransactionsList] object
     */
    @GET("$BASE_PATH/accounts/{accountId}/subAccounts/{subAccountId}/payouts/{payoutId}/included-transactions")
    suspend fun getPayoutIncludedTransactions(
        @Path("accountId") accountId: String,
        @Path("subAccountId") subAccountId: String,
        @Path("payoutId") payoutId: String,
        @Query("cursor") cursor: String?,
        @Query("pageSize") pageSize: Int?,
    ): IncludedTransactionsList

    /**
     * Returns the details about a specific payout.
     * @param accountId The account id for retrieving the payout.
     * @param subAccountId The sub-account id for retrieving the payout.
     * @param payoutId The payout id to retrieve.
     * @return A [Payout] object
     */
    @GET("$BASE_PATH/accounts/{accountId}/subAccounts/{subAccountId}/payouts/{payoutId}")
    suspend fun getPayout(
        @Path("accountId") accountId: String,
        @Path("subAccountId") subAccountId: String,
        @Path("payoutId") payoutId: String
    ): Payout

    /**
     * Returns details of upcoming payout for the account.
     * @param accountId The account id to retrieve upcoming payout details for.
     * @param subAccountId The sub-account id to retrieve upcoming payout details for.
     * @return A [UpcomingPayoutDetails] object
     */
    @GET("$BASE_PATH/accounts/{accountId}/subAccounts/{subAccountId}/upcoming-payout-details")
    suspend fun getUpcomingPayoutDetails(
        @Path("accountId") accountId: String,
        @Path("subAccountId") subAccountId: String,
    ): UpcomingPayoutDetails
}
