/*
 * Combines the remote customer API, the local cache behind customerCrudder, and pagination cursors
 * kept in PreferenceAccessor. Methods named pull call the server, convert the response, replace or
 * append cached rows and return the converted data. Methods named fetch read only the cache.
 * Browse and search paging keep separate cursors, so one listing never moves the other's position.
 * Most methods wrap their work in Single.fromCallable, so nothing runs until subscription and
 * errors arrive through onError. The exceptions are pullCustomersInfoPage and deleteAll, which run
 * on the caller's thread.
 */
package com.lorroza.android.commerce.business.crm

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.business.PaginationUtils
import com.lorroza.android.commerce.business.crm.sort.CustomerSortFieldOption
import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient
import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomerInfo
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.crm.Customer
import com.lorroza.android.commerce.model.crm.CustomerActiveSubscription
import com.lorroza.android.commerce.model.crm.CustomerInfo
import com.lorroza.android.commerce.model.crm.CustomerSubscriptionOrderSummary
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.model.PageResponse
import com.lorroza.android.squarespaceapi.model.SortField

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomerRepository @Inject
constructor(
        private val authStore: AuthStore,
        private val client: CustomerApiClient,
        private val customerCrudder: CustomerCrudder,
        private val prefs: PreferenceAccessor,
        private val customerPaginationTypeCalculator: CustomerPaginationTypeCalculator) {

    /**
     * Get a specific customer from remote and cache customer details locally.
     */
    fun pullCustomer(customerId: String): Single<Customer> {
        // Remote failures, including SquarespaceAuthException, are delivered to the subscriber as
        // onError instead of being thrown here.
        return Single.fromCallable { pullCustomerInternal(customerId) }
    }

    /**
     * Get a specific customer from cache.
     */
    fun fetchCustomer(customerId: String): Single<Customer> {
        // In RxJava 2, if the cache lookup returns null, fromCallable signals an error rather than
        // completing empty.
        return Single.fromCallable { customerCrudder.fetchCustomer(customerId) }
    }

    fun pullCustomersInfo(sortField: SortField<*>, sortOrder: String): Single<List<CustomerInfo>> {
        return Single.fromCallable { pullCustomersInfoInternal(sortField, sortOrder) }
    }

    // This is a synchronous follow-up to pullCustomersInfo. It does not clear the cache, so each
    // later page is appended to the rows saved by earlier pages.
    @Throws(SquarespaceAuthException::class)
    fun pullCustomersInfoPage(sortField: SortField<*>, sortOrder: String, nextPageStart: String?): PageResponse<CustomerInfo> {
        // nextPageStart is normally the cursor stored by setPagination on the previous browse
        // call; the empty query string below separates browsing from searchCustomers.
        val customerPager = PaginationUtils.nextCustomerPager(DEFAULT_PAGE_SIZE, sortField, sortOrder, nextPageStart)
        val commercePageResponse = client.searchCustomers(authStore.currentAuthId.identifier, "", customerPager)
        // The returned page is built from the API response by copy, not from the list that
        // persistCustomerInfos saves.
        val response = PaginationUtils.copy<CustomerInfo>(commercePageResponse)
        setPagination(response)
        val customersInfo = commercePageResponse.results
        persistCustomerInfos(customersInfo, CustomerPaginationType.BROWSE)

        return response
    }

    /**
     * Get a list of customer info's from cache.
     */
    fun fetchCustomersInfo(): Single<List<CustomerInfo>> {
        return Single.fromCallable { customerCrudder.fetchCustomersInfo() }
    }

    /**
     * Search customer list from remote and store the results; on the first page the stored search results are replaced.
     */
    fun searchCustomers(query: String, nextPageStart: String?, offset: Int): Single<PageResponse<CustomerInfo>> {
        return Single.fromCallable { searchCustomersInternal(query, nextPageStart, offset) }
    }

    /**
     * Get a list of customers from cache that match a search query.
     */
    fun fetchCustomerSearch(): Single<List<CustomerInfo>> {
        // Unlike the other cache reads, the website id is captured when this method is called, not
        // when the Single is subscribed.
        val websiteId = authStore.currentAuthId.websiteId
        return Single.fromCallable { customerCrudder.fetchCustomerSearch(websiteId) }

    }

    /**
     * Get the subscription order summaries for a given customerId and subscriptionId.
     *
     * The customer Id is not automatically associated with this response
     * so it has to be passed in.
     */
    fun pullSubscriptionOrderSummaries(customerId: String, subscriptionId: String): Single<List<CustomerSubscriptionOrderSummary>> {

        return Single.fromCallable { pullSubscriptionOrderSummariesInternal(customerId, subscriptionId) }
    }

    /**
     * first attempt to fetch the [CustomerActiveSubscription] from the internal storage based on [subscriptionId]
     * if absent, then try to get back the [Customer] info from the server using [customerId],
     * and return the first (if any) active subscription matches the [subscriptionId]
     */
    fun fetchCustomerSubscription(customerId: String, subscriptionId: String): Maybe<CustomerActiveSubscription> {
        // Maybe.fromCallable completes empty when firstOrNull finds no match, so a missing
        // subscription is not an error.
        fun getActiveSubscription(subscriptionId: String, customer: Customer): Maybe<CustomerActiveSubscription> {
            return Maybe.fromCallable<CustomerActiveSubscription> {
                customer.activeSubscriptions
                        .firstOrNull { it.id == subscriptionId }
            }
        }

        // Building this chain does no network work; pullCustomer only runs if switchIfEmpty
        // subscribes to it, and as a side effect it also refreshes the cached customer.
        val fromCustomer = pullCustomer(customerId).flatMapMaybe { getActiveSubscription(subscriptionId, it) }
        // A null from the cache completes this Maybe empty, which triggers the remote fallback.
        return Maybe.fromCallable<CustomerActiveSubscription> {
            customerCrudder.fetchActiveSubscription(subscriptionId)
        }.switchIfEmpty(fromCustomer)
    }

    /**
     * Delete all cached Customer information.
     */
    fun deleteAll() {
        // Runs immediately on the calling thread, not deferred like the other methods.
        customerCrudder.deleteAll()
    }

    @Throws(SquarespaceAuthException::class)
    private fun pullCustomersInfoInternal(sortField: SortField<*>, sortOrder: String): List<CustomerInfo> {
        // The first pager has no cursor; the one saved by setPagination on the next line is what
        // pullCustomersInfoPage continues from.
        val customerPager = PaginationUtils.firstCustomerPager(DEFAULT_PAGE_SIZE, sortField, sortOrder)
        val commercePageResponse = client.searchCustomers(authStore.currentAuthId.identifier, "", customerPager)
        val response = PaginationUtils.copy<CustomerInfo>(commercePageResponse)
        setPagination(response)
        // The whole cache is wiped only after the request has succeeded, so a failed refresh
        // leaves the old data in place; the first page then replaces everything that was cached
        // before.
        customerCrudder.deleteAll()
        val customersInfo = commercePageResponse.results
        return persistCustomerInfos(customersInfo, CustomerPaginationType.BROWSE)
    }

    @Throws(SquarespaceAuthException::class)
    private fun pullSubscriptionOrderSummariesInternal(customerId: String, subscriptionId: String): List<CustomerSubscriptionOrderSummary> {
        val remoteOrderSummaries = client.getSubscriptionOrderSummaries(authStore.currentAuthId.identifier, customerId, subscriptionId)
        val orderSummaries = CustomerConverter.fromRemoteSubscriptionOrderSummaries(remoteOrderSummaries, customerId)
        // Deletion is keyed by customer only, so summaries cached for this customer's other
        // subscriptions are removed too, leaving just this subscription's summaries.
        customerCrudder.deleteSummariesBy(customerId)
        customerCrudder.insertSummaries(orderSummaries)
        return orderSummaries
    }

    @Throws(SquarespaceAuthException::class)
    private fun searchCustomersInternal(query: String, nextPageStart: String?, offset: Int): PageResponse<CustomerInfo> {
        // Only the cursor is logged, not the query text.
        LOG.info("Searching customers for " + nextPageStart)

        // Search always sorts by last order date ascending, whatever sort the browse list is
        // using.
        val customerPager = PaginationUtils.nextCustomerPager(DEFAULT_PAGE_SIZE, SortField<CustomerInfo>(CustomerSortFieldOption.LAST_ORDER_ON.sortField), SortOrderingOption.ASCENDING.sortOrder, nextPageStart)
        val commercePageResponse = client.searchCustomers(authStore.currentAuthId.identifier, query, customerPager)
        val response = PaginationUtils.copy<CustomerInfo>(commercePageResponse)
        // Stored in separate search preferences, so the browse cursor is left untouched.
        setSearchPagination(response)

        // offset 0 marks a fresh search. For example, offset 0 clears this website's stored
        // results and then saves up to 60 new ones, while offset 60 appends the next page to them.
        if (offset == 0) {
            customerCrudder.deleteSearchBy(authStore.currentAuthId.websiteId)
        }

        val customersInfo = commercePageResponse.results
        persistCustomerInfos(customersInfo, CustomerPaginationType.SEARCH)

        return response
    }

    private fun persistCustomerInfos(commerceCustomerInfos: List<CommerceCustomerInfo>,
                                     customerPaginationType: CustomerPaginationType): List<CustomerInfo> {
        val customerInfo = CustomerConverter.fromCommerce(commerceCustomerInfos, customerPaginationType)
        // The calculator is told whether the rows come from browsing (true) or searching (false)
        // before they are saved.
        customerPaginationTypeCalculator.calculateForSave(customerInfo, customerPaginationType == CustomerPaginationType.BROWSE)
        customerCrudder.saveCustomersInfo(customerInfo)
        return customerInfo
    }

    @Throws(SquarespaceAuthException::class)
    private fun pullCustomerInternal(customerId: String): Customer {
        val customer = CustomerConverter.fromCommerce(client.getCustomer(authStore.currentAuthId.identifier, customerId))
        saveNewDeleteOldCustomer(customer)
        return customer
    }

    // The old row is deleted before the new one is saved, so the whole cached record is replaced
    // rather than merged; a null customer is ignored.
    private fun saveNewDeleteOldCustomer(customer: Customer?) {
        if (customer != null) {
            customerCrudder.deleteCustomerById(customer.id)
            customerCrudder.saveCustomer(customer)
        }
    }

    private fun setPagination(response: PageResponse<CustomerInfo>) {
        prefs.setCustomerPagination(response.isHasNextPage, response.nextPageStart)
    }

    private fun setSearchPagination(response: PageResponse<CustomerInfo>) {
        prefs.setCustomerSearchPagination(response.isHasNextPage, response.nextPageStart)
    }

    companion object {
        private val LOG = Logger(CustomerRepository::class)
        /**
         * The page size is shared by the first-page, next-page and search pagers.
         */
        private val DEFAULT_PAGE_SIZE = 60
    }

}
