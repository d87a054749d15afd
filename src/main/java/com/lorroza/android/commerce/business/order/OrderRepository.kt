/*
 * Moves order data between the remote order API and local storage. Browse, page and search calls
 * fetch orders through OrderApiClient, convert them with OrderConverter, fill in item image URLs
 * from the local product image table or ProductApiClient, tag them with a pagination type, save
 * them through orderCrudder and record next-page state in prefs. Public methods wrap blocking work
 * in RxJava Single, Completable or Maybe through fromCallable, so the work runs only on
 * subscription, on whatever scheduler the caller picks. Local reads go straight to orderCrudder,
 * scoped by the current website id. First-page pulls and first search pages delete earlier local
 * rows of the same kind before saving new ones.
 */
package com.lorroza.android.commerce.business.order

import android.text.TextUtils

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.business.PaginationUtils
import com.lorroza.android.commerce.business.exception.NoPendingOrdersFoundException
import com.lorroza.android.commerce.business.order.sort.OrderSortFieldOption
import com.lorroza.android.commerce.business.sort.SortMapper
import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.external.api.inventory.ProductApiClient
import com.lorroza.android.commerce.external.api.model.order.CommerceOrder
import com.lorroza.android.commerce.external.api.order.OrderApiClient
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.util.ListUtils
import com.lorroza.android.commerce.util.StringUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.products.entity.ProductImageDao
import com.lorroza.android.products.entity.ProductImageEntity
import com.lorroza.android.squarespaceapi.RangePager
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.model.PageResponse
import com.lorroza.android.squarespaceapi.model.SortField

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so every caller works against the same crudder, prefs and auth state.
 */
@Singleton
class OrderRepository @Inject internal constructor(
    private val orderCrudder: OrderCrudder,
    private val productImageDao: ProductImageDao,
    private val orderPaginationTypeCalculator: OrderPaginationTypeCalculator,
    private val orderApiClient: OrderApiClient,
    private val productApiClient: ProductApiClient,
    private val prefs: PreferenceAccessor,
    private val authStore: AuthStore
) {

    /**
     * Browse pagination is stored from the raw API response before conversion; unlike pullOrders,
     * this path neither fills image URLs nor runs orderPaginationTypeCalculator before saving.
     */
    fun fetchOrdersList(status: Status, pager: RangePager): Single<List<Order>> {
        return Single.fromCallable { orderApiClient.getOrders(siteIdentifier, status, pager) }
            .doOnSuccess { prefs.setOrderPagination(status, it.isHasNextPage, it.nextPageStart) }
            .map { it.results }
            .map { commerceOrders -> commerceOrders
                .map { OrderConverter.fromCommerce(it, OrderPaginationType.BROWSE) }
            }
            .doOnSuccess { orderCrudder.save(it) }
    }

    fun fetchOrderSearchList(query: String, pager: RangePager, offset: Int): Single<List<Order>> {
        return Single.fromCallable { orderApiClient.searchOrders(siteIdentifier, query, pager, offset) }
            // the next search page starts after the results received so far
            .doOnSuccess { prefs.setSearchOrderPagination(it.isHasNextPage,
                prefs.getNextSearchOrderPageStart() + it.results.size)
            }
            .map { it.results }
            .map { commerceOrders -> commerceOrders
                .map { OrderConverter.fromCommerce(it, OrderPaginationType.SEARCH) }
            }
            .doOnSuccess {
                // false marks these as search results, matching what persistOrders passes for
                // OrderPaginationType.SEARCH.
                orderPaginationTypeCalculator.calculateForSave(it, false)
                orderCrudder.save(it)
            }
    }

    /**
     * Asks the API for a single order and emits true when that page has any result; an API failure
     * surfaces as a Single error rather than false.
     */
    fun hasAnyOrders(): Single<Boolean> =
        Single.fromCallable { orderApiClient.fetchSingleOrder(siteIdentifier) }
            .map { pageResponse -> !pageResponse.results.isEmpty() }

    /*
     * Browse Orders
     */

    fun pullOrders(status: Status, sortField: SortField<*>, isAscending: Boolean): Completable {
        // pullOrdersInternal returns null, so the Completable simply completes once the first page
        // is stored.
        return Completable.fromCallable { pullOrdersInternal(status, sortField, isAscending) }
    }

    @Throws(SquarespaceAuthException::class)
    private fun pullOrdersInternal(status: Status, sortField: SortField<*>, isAscending: Boolean): Void? {
        val pager = PaginationUtils.firstPager(sortField, isAscending)
        // The API call runs before the delete, so if it throws, the cached browse list for this
        // status stays intact.
        val orders = orderApiClient.getOrders(siteIdentifier, status, pager)
        // Clears only browse rows for the current website and this status; search rows and other
        // statuses are kept.
        orderCrudder.deleteBrowseBy(authStore.currentAuthId.websiteId, status)
        val orderPageResponse = persistOrders(siteIdentifier, orders, OrderPaginationType.BROWSE)
        // Next-page state comes from the converted response, which carries the paging fields
        // copied from the API page.
        setPagination(orderPageResponse, status)
        return null
    }

    fun pullOrdersPage(status: Status, nextStart: String?,
                       sortBy: SortField<*>, isAscending: Boolean): Single<PullOrdersResult> {
        return Single.fromCallable { pullOrdersPageInternal(status, nextStart, sortBy, isAscending) }
    }

    @Throws(SquarespaceAuthException::class)
    private fun pullOrdersPageInternal(status: Status, nextStart: String?,
                                       sortBy: SortField<*>?, isAscending: Boolean): PullOrdersResult? {
        // The next page continues from nextStart under the same sort field and direction as the
        // earlier pages.
        val pager = PaginationUtils.nextPager(sortBy, nextStart, isAscending)
        LOG.info("Pulling orders for with page start: ${pager.start}")
        val orders = orderApiClient.getOrders(siteIdentifier, status, pager)
        // Page results are appended without deleting, so earlier pages stay in local storage.
        val orderPageResponse = persistOrders(siteIdentifier, orders, OrderPaginationType.BROWSE)
        setPagination(orderPageResponse, status)
        return if (orders != null) {
            PullOrdersResult(status, orderPageResponse)
        } else null
    }

    fun pullLastPendingOrder(): Single<Order> {
        return Single.fromCallable { pullLastPendingOrderInternal() }
    }

    @Throws(SquarespaceAuthException::class)
    private fun pullLastPendingOrderInternal(): Order {

        // SUBMITTED_ON with DESCENDING puts the newest submitted order first, so result index 0 is
        // the most recent pending order.
        val sortFieldOrdering = SortMapper.mapToOrderSortOptions(OrderSortFieldOption.SUBMITTED_ON,
                SortOrderingOption.DESCENDING)

        // This also saves the fetched page and overwrites the stored PENDING pagination state, the
        // same as an ordinary page pull.
        val result = pullOrdersPageInternal(
                Status.PENDING,
                null,
                sortFieldOrdering.first,
                isSortOrderAscending(sortFieldOrdering.second)
        ) ?: throw NoPendingOrdersFoundException()

        val response = result.response

        // An empty pending page raises NoPendingOrdersFoundException, which reaches subscribers as
        // a Single error.
        return if (!ListUtils.isEmpty(response.results)) {
            response.results[0]
        } else {
            throw NoPendingOrdersFoundException()
        }
    }

    /*
     * Search Methods
     */

    fun searchOrders(query: String, pager: RangePager, offset: Int): Single<PageResponse<Order>> {
        return Single.fromCallable { searchOrdersInternal(query, pager, offset) }
    }

    @Throws(SquarespaceAuthException::class)
    private fun searchOrdersInternal(query: String, pager: RangePager, offset: Int): PageResponse<Order> {
        LOG.info("Searching orders for ${pager.start}")
        val response = orderApiClient.searchOrders(siteIdentifier, query, pager, offset)
        // Offset 0 marks the first search page, so earlier search rows are cleared. The
        // websiteId!! throws if the current auth has no website id.
        return handleOrdersSearchResult(authStore.currentAuthId.websiteId!!, siteIdentifier, response, offset == 0)
    }

    fun searchCustomerOrders(customerId: String, pager: RangePager): Single<PageResponse<Order>> {
        return Single.fromCallable { searchCustomerOrdersInternal(customerId, pager) }
    }

    @Throws(SquarespaceAuthException::class)
    private fun searchCustomerOrdersInternal(customerId: String, pager: RangePager): PageResponse<Order> {
        val response = orderApiClient.searchCustomerOrders(siteIdentifier, customerId, pager)
        // A start of null or "0" counts as the first page; a start such as "20" keeps the stored
        // rows and appends to them.
        val deleteSearch = pager.start == null || pager.start == "0"
        return handleOrdersSearchResult(authStore.currentAuthId.websiteId!!, siteIdentifier, response, deleteSearch)
    }

    @Throws(SquarespaceAuthException::class)
    private fun handleOrdersSearchResult(websiteId: String, identifier: String, response: PageResponse<CommerceOrder>,
                                         shouldDeleteExisting: Boolean): PageResponse<Order> {
        // Deletion runs before persisting, so the rows from this response are never removed by it.
        if (shouldDeleteExisting) {
            orderCrudder.deleteSearchBy(websiteId)
        }
        return persistOrders(identifier, response, OrderPaginationType.SEARCH)
    }

    /*
     * Single Order Methods
     */

    fun pullOrderHtml(orderId: String): Single<String> {
        // This log runs when the Single is built, not when it is subscribed.
        LOG.info("Pulling HTML for order with ID: $orderId")
        return Single.fromCallable { orderApiClient.getOrderHtml(siteIdentifier, orderId) }
    }

    fun pullOrder(orderId: String?): Single<Order> {
        return Single.fromCallable { retrieveOrder(orderId) }
    }

    fun pullOrder(orderId: String?, idenifier: String): Single<Order> {
        // Uses the given identifier instead of siteIdentifier for both the order request and the
        // image lookup.
        return Single.fromCallable { retrieveOrder(orderId, idenifier) }
    }


    fun updateShippingLabelForLocalOrder(orderId: String, shippingLabelId: String): Completable {
        return Completable.fromCallable {
            // When no local order matches, let is skipped and the Completable completes without
            // any change.
            orderCrudder.fetchOrderByIdInternal(orderId)
                ?.let {
                    it.shippingLabelId = shippingLabelId
                    orderCrudder.save(it)
                }
        }
    }

    @Throws(SquarespaceAuthException::class)
    fun retrieveOrder(orderId: String?): Order? {
        // When the API has no such order, this returns null before anything is converted or saved.
        val commerceOrder = orderApiClient.getOrder(siteIdentifier, orderId) ?: return null
        // Unlike persistOrders, this single-order path saves without running
        // orderPaginationTypeCalculator.
        val orders = populateOrders(listOf(commerceOrder), OrderPaginationType.BROWSE)
        populateImageUrls(siteIdentifier, orders)
        orderCrudder.save(orders)
        return orders[0]
    }

    @Throws(SquarespaceAuthException::class)
    fun retrieveOrder(orderId: String?, idenifier: String): Order? {
        val commerceOrder = orderApiClient.getOrder(idenifier, orderId) ?: return null
        val orders = populateOrders(listOf(commerceOrder), OrderPaginationType.BROWSE)
        populateImageUrls(idenifier, orders)
        orderCrudder.save(orders)
        return orders[0]
    }

    fun fetchOrderByStatus(status: Status?): Single<List<Order>> {
        return Single.fromCallable {
            orderCrudder.fetchOrderByStatusInternal(
                    authStore.currentAuthId.websiteId,
                    status
            )
        }
    }

    fun fetchOrderById(orderId: String): Single<Order> {
        // A missing local order becomes a generic Exception, delivered as a Single error.
        return Single.fromCallable { orderCrudder.fetchOrderByIdInternal(orderId) ?: throw Exception("Order with ID $orderId not found") }
    }

    // reads the local order, pulling it from the API when it isn't stored
    fun getOrderById(orderId: String?): Single<Order> {
        // A null from the crudder makes the Maybe empty. The pullOrder Single is built here but
        // only hits the API if it is subscribed after that empty result.
        return Maybe.fromCallable<Order>({ orderCrudder.fetchOrderByIdInternal(orderId) })
                .switchIfEmpty(pullOrder(orderId))
    }

    fun fetchOrdersSearch(): Single<List<Order>> {
        return Single.fromCallable { orderCrudder.fetchOrdersSearchInternal(authStore.currentAuthId.websiteId) }
    }

    @Throws(SquarespaceAuthException::class)
    private fun persistOrders(identifier: String, response: PageResponse<CommerceOrder>?,
                              paginationType: OrderPaginationType): PageResponse<Order> {
        // The response must not be null here; the !! throws otherwise.
        val commerceOrders = response!!.results
        val orders = populateOrders(commerceOrders, paginationType)
        populateImageUrls(identifier, orders)
        // Only BROWSE counts as browse; every other pagination type goes to the calculator as
        // non-browse.
        val isBrowse = paginationType === OrderPaginationType.BROWSE
        // ensure pagination is calculated correctly
        orderPaginationTypeCalculator.calculateForSave(orders, isBrowse)
        // now save them
        orderCrudder.save(orders)
        return freshResponse(response, orders)
    }

    @Throws(SquarespaceAuthException::class)
    fun populateImageUrls(identifier: String?, orders: List<Order>) {
        // A set, so a product id missing from several items or orders is requested from the API
        // once.
        val productIds = HashSet<String>()
        for (order in orders) {
            for (item in order.items) {
                val id = item.productId
                // Queries the DAO once per item, including repeated product ids.
                val productImageEntityList = productImageDao.getImagesByProductId(id)
                if (ListUtils.isEmpty<ProductImageEntity>(productImageEntityList)) {
                    productIds.add(id)
                } else {
                    // When several images are stored for a product, the first row's URL is used.
                    val productImageEntity = productImageEntityList[0]
                    val url = productImageEntity.url
                    item.imageUrl = url

                }
            }
        }
        // One batched API call resolves every product id that had no stored image.
        val productIdToImageUrls = productApiClient.getProductIdToImageUrls(identifier, productIds)
        setImageUrls(orders, productIdToImageUrls)
    }

    private fun setImageUrls(orders: List<Order>, productIdsToImageUrls: Map<String, String?>) {
        for (order in orders) {
            for (item in order.items) {
                val productImageUrl = productIdsToImageUrls[item.productId]
                // Null or empty URLs, or ids absent from the map, leave the item's current
                // imageUrl as it is.
                if (!TextUtils.isEmpty(productImageUrl)) {
                    item.imageUrl = productImageUrl
                }
            }
        }
    }

    private fun setPagination(response: PageResponse<Order>, status: Status) {
        prefs.setOrderPagination(status, response.isHasNextPage, response.nextPageStart)
    }

    private fun isSortOrderAscending(sortOrder: String?): Boolean {
        // Only the exact ASCENDING order string gives true; null, empty or any other value means
        // descending.
        return !StringUtils.isEmpty(sortOrder) && sortOrder == SortOrderingOption.ASCENDING.getSortOrder()
    }

    /**
     * Re-read on every access, so each API call uses the current auth state. It prefers the
     * commerce identifier and falls back to the current auth id's identifier; the !! throws when
     * both are null.
     */
    private val siteIdentifier: String
        get() {
            var identifier = authStore.getCommerceIdentifier()
            if (identifier == null) {
                identifier = authStore.currentAuthId.identifier
            }
            return identifier!!
        }

    /**
     * Pairs the requested status with the converted page, so callers can tell which status list
     * the page belongs to.
     */
    class PullOrdersResult(val status: Status, val response: PageResponse<Order>)

    companion object {

        private val LOG = Logger(OrderRepository::class.java)

        /**
         * Orders that fail to convert are logged and dropped, so the output can be shorter than
         * the input; for example, five API orders with one bad record give four Orders, in their
         * original relative order.
         */
        private fun populateOrders(commerceOrders: List<CommerceOrder>,
                                   paginationType: OrderPaginationType): List<Order> {
            val orders = ArrayList<Order>()
            for (commerceOrder in commerceOrders) {
                try {
                    val order = OrderConverter.fromCommerce(commerceOrder, paginationType)
                    orders.add(order)
                } catch (e: Exception) {
                    LOG.error("Error parsing order", e)
                }

            }
            return orders
        }

        /* copies the paging response and fills it with the converted orders */
        private fun freshResponse(pagingResponse: PageResponse<CommerceOrder>,
                                  orders: List<Order>): PageResponse<Order> {
            val freshPageResponse = PaginationUtils.copy<Order>(pagingResponse)
            // Converted orders are appended in order after the copied paging fields.
            for (order in orders) {
                freshPageResponse.results.add(order)
            }
            return freshPageResponse
        }
    }
}
