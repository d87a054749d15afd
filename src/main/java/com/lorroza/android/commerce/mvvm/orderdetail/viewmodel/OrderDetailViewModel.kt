/*
 * Shows one order's detail screen by loading the order, turning it into a list of section
 * renderables and publishing derived state through LiveData. start either loads directly or first
 * switches the commerce identifier to another website, and then loads and begins watching the
 * shared refresh relay. Each load stores the order in the order field, which the click handlers
 * and refresh logic read later, so none of them may run before the first load arrives.
 * emitOrderSections builds the list from the factories, caches an expanded and a collapsed
 * version, and onItemsVisibilityChanged swaps between them without rebuilding. Click callbacks log
 * an analytics event and then either route to another screen or copy text and post a one-shot
 * message.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.extensions.list.functorFilter.filter
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.order.OrderChangeType
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge
import com.lorroza.android.commerce.common.util.Clipboard
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.external.api.shipping.labels.ShippingLabel
import com.lorroza.android.commerce.features.CommerceFeatures
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderActivityInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderAdditionalInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderContactFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderDiscountFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderItemsFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderLocalDeliveryInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderNoteListInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderPaymentMethodFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderPaymentSummaryFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderPickupInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderSectionDividerFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderShippingInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderSummaryFactory
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderCustomSaleItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderGiftCardItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderProductItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSectionDividerRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSummaryRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemWithFormDataRenderable
import com.lorroza.android.commerce.tracking.OrderDetailTapTarget
import com.lorroza.android.commerce.tracking.OrderItemCopyTarget
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Checks if this [ListItemRenderable] is one of the order item renderable types.
 *
 * @return true if the list item is an order item
 */
fun ListItemRenderable.isOrderItem(): Boolean {
    // True only for the four item renderable types listed, and false for every other renderable,
    // including summaries and dividers.
    return this is ListItemOrderProductItemRenderable
            || this is ListItemOrderCustomSaleItemRenderable
            || this is ListItemOrderGiftCardItemRenderable
            || this is ListItemWithFormDataRenderable
}

/**
 * Placeholder in PRODUCT_DEEPLINK_URI that onOrderItemClick replaces with the tapped product id.
 */
private const val TEMPLATE_VAR_PRODUCT_ID = "{productId}"

private const val PRODUCT_DEEPLINK_URI = "app://inventory/product/$TEMPLATE_VAR_PRODUCT_ID"

/**
 * Every emission and route call runs on the main scheduler, because each Rx chain here ends with
 * observeOn(schedulerProvider.main).
 */
@HiltViewModel
class OrderDetailViewModel @Inject internal constructor(
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val sitesListRepository: SitesListRepository,
    private val schedulerProvider: SchedulerProvider,
    private val orderSummaryFactory: OrderSummaryFactory,
    private val orderItemsFactory: OrderItemsFactory,
    private val orderShippingInfoFactory: OrderShippingInfoFactory,
    private val pickupInfoFactory: OrderPickupInfoFactory,
    private val localDeliveryInfoFactory: OrderLocalDeliveryInfoFactory,
    private val orderDiscountFactory: OrderDiscountFactory,
    private val productEventLogger: ProductEventLogger,
    private val orderContactFactory: OrderContactFactory,
    private val paymentSummaryFactory: OrderPaymentSummaryFactory,
    private val additionalInfoFactory: OrderAdditionalInfoFactory,
    private val noteListInfoFactory: OrderNoteListInfoFactory,
    private val activityInfoFactory: OrderActivityInfoFactory,
    private val paymentMethodFactory: OrderPaymentMethodFactory,
    private val sectionDividerFactory: OrderSectionDividerFactory,
    private val authStore: AuthStore,
    private val clipboard: Clipboard,
    private val refreshOrdersBridge: RefreshOrdersBridge,
    private val featureClient: FeatureClient,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>() {

    private val logger: Logger = loggerFactory.create(this)

    /**
     * Assigned only when an order arrives from the repository, so reading it earlier throws
     * UninitializedPropertyAccessException; the click handlers, the refresh relay and
     * onShippingLabelPurchased all rely on it being set.
     */
    @VisibleForTesting
    internal lateinit var order: Order

    private val _orderStatusRes = MutableLiveData<Int>()
    val orderStatusRes: LiveData<Int> get() = _orderStatusRes

    private val _isOrderPending = MutableLiveData<Boolean>()
    val isOrderPending: LiveData<Boolean> get() = _isOrderPending

    private val _canPurchaseShippingLabels = MutableLiveData<Boolean>()
    val canPurchaseShippingLabels: LiveData<Boolean> get() = _canPurchaseShippingLabels

    private val _orderSections = MutableLiveData<List<ListItemRenderable>>()
    val orderSections: LiveData<List<ListItemRenderable>> get() = _orderSections

    private val _message = SingleLiveEvent<TextRenderable>()
    val message: LiveData<TextRenderable> get() = _message

    /**
     * Both lists are filled by cacheOrderSections on each build and read by
     * onItemsVisibilityChanged; they stay empty until the first order is emitted.
     */
    @VisibleForTesting
    internal var orderSectionsNoItems: List<ListItemRenderable> = emptyList()
    internal var orderSectionsWithItems: List<ListItemRenderable> = emptyList()

    fun start(orderId: String, websiteId: String?) {
        // Takes the site-switch path only when a website id is given and it differs from the
        // current one, e.g. "B" while the current id is "A"; a null id or a matching id loads the
        // order straight away.
        if (websiteId != null && websiteId != authStore.currentAuthId.websiteId) {
            switchSite(orderId, websiteId)
        } else {
            getOrder(orderId)
            observeRefreshOrdersRelay()
        }
    }

    fun onShippingLabelPurchased(shippingLabel: ShippingLabel) {
        // Hidden at once, before the network work, so the purchase action cannot be triggered
        // again while the update runs; the success path rebuilds only the sections and never
        // recomputes this flag.
        _canPurchaseShippingLabels.value = false

        // The local order is first updated with the new label id, and only after that completes is
        // the order fetched again, so the refetch sees the label.
        orderRepository.updateShippingLabelForLocalOrder(order.id, shippingLabel.label.id)
            .andThen(orderRepository.fetchOrderById(order.id))
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({ newOrder ->
                logger.debug { "Updated local order with id ${newOrder.id} to include shipping label id" }
                // Replaced before the rebuild so later clicks read the order that carries the
                // label.
                order = newOrder
                emitOrderSections(newOrder)
            }, { error ->
                logger.error(error, "Failed to update local order with id ${order.id} to include shipping label id")
            }).addTo(this)
    }

    fun onViewShippingLabelAfterPurchase() {
        // Uses the stored order's label id, so it reflects the order assigned by the last
        // successful refresh.
        route { showShippingLabelDetail(order.id, order.status, order.shippingLabelId) }
    }

    private fun getOrder(orderId: String) {
        orderRepository
            .getOrderById(orderId)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .map { it }
            .subscribe({ newOrder ->
                order = newOrder
                // Runs on every successful load, including reloads triggered by the refresh relay,
                // so the detail-view event is logged again each time.
                trackOnDetailView()
                emitOrderStatus(newOrder)
                emitOrderSections(newOrder)
                emitIsOrderPending(newOrder)
                // The pending flag and the purchase flag are both derived from the same freshly
                // loaded order.
                emitCanPurchaseShippingLabels(newOrder)
            }, {
                // On failure no LiveData is updated and the order field keeps its previous value,
                // or stays unset on the first load.
                logger.error(it, "Order lookup by id $orderId failed")
            })
            .addTo(this)
    }

    private fun emitIsOrderPending(order: Order) {
        _isOrderPending.value = order.status == Status.PENDING
    }

    private fun emitCanPurchaseShippingLabels(order: Order) {
        // For example, an eligible PENDING order with a null or blank label id gives true; the
        // same order with label id "abc" gives false, and a COMPLETED order always gives false.
        val eligible = order.eligibleForShippingLabels()
        val isPending = order.status == Status.PENDING
        val isBeingFulfilled = !order.shippingLabelId.isNullOrBlank()
        _canPurchaseShippingLabels.value = eligible && isPending && isBeingFulfilled.not()
    }

    private fun observeRefreshOrdersRelay() {
        refreshOrdersBridge
            .refreshAllOrdersBridgeRelay
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({
                // FULFILL closes the screen instead of reloading; the four note, refund and cancel
                // types trigger a reload, and every other change type is ignored.
                if (it == OrderChangeType.FULFILL) {
                    route { close() }
                } else if (
                    it == OrderChangeType.ADD_NOTE ||
                    it == OrderChangeType.REMOVE_NOTE ||
                    it == OrderChangeType.ISSUE_REFUND ||
                    it == OrderChangeType.CANCEL_ORDER
                ) {
                    // Needs the order to have loaded already, because the reload uses its id.
                    getOrder(order.id)
                }
            }, {
                logger.error(it, "Failed observing order refresh relay")
            }).addTo(this)
    }

    fun onFulfilOrderClick() {
        route {
            showFulfilOrder(order.id)
        }
    }

    fun onPurchaseShippingLabelClick() {
        productEventLogger.order().onPurchaseShippingLabelClicked(order.id)
        route { showPurchaseShippingLabel(order.id) }
    }

    private fun emitOrderStatus(order: Order) {
        with(_orderStatusRes) {
            // As an expression, this when must cover every Status value, so adding a status value
            // requires a matching string here.
            value = when (order.status) {
                Status.PENDING -> R.string.pending
                Status.COMPLETED -> R.string.fulfilled
                Status.CANCELLED -> R.string.canceled
            }
        }
    }

    private fun emitOrderSections(order: Order) {
        mutableListOf<ListItemRenderable>().apply {
            // The summary always goes first, so the list is never empty by the time
            // addSectionDivider reads its last element.
            add(orderSummaryFactory.create(order, ::onItemsVisibilityChanged))
            addAll(orderItemsFactory.create(order, ::onOrderItemClick))
            // Divider after the item rows; the nullable factories below add their section and
            // divider only when they return a value, so absent sections leave no gap.
            addSectionDivider(this)

            orderShippingInfoFactory.create(
                order,
                ::onShippingAddressClick,
                ::onShippingAddressLongClick,
                ::onContactDialClick,
                ::onContactDialLongClick,
                ::onContactEmailClick,
                ::onContactEmailLongClick,
                ::onTrackingNumberClick,
                ::onShippingLabelClick
            )?.run {
                add(this)
                addSectionDivider(this@apply)
            }

            // When the factory returns null, neither the section nor its divider is added.
            pickupInfoFactory.create(order)?.run {
                add(this)
                addSectionDivider(this@apply)
            }

            // Local delivery details are gated behind a feature flag
            if (featureClient.valueForFeature(
                    CommerceFeatures.LOCAL_DELIVERY_OPTION_FLAG,
                    Boolean::class,
                    false
                )
            ) {
                // Reached only when the local delivery flag resolves to true; the false default
                // means that if no value is resolved for the flag, this section is omitted.
                localDeliveryInfoFactory.create(order, ::onShippingAddressClick, ::onShippingAddressLongClick)?.run {
                    add(this)
                    addSectionDivider(this@apply)
                }
            }

            additionalInfoFactory.create(order)?.run {
                add(this)
                addSectionDivider(this@apply)
            }

            add(
                orderContactFactory.create(
                    order,
                    ::onContactEmailClick,
                    ::onContactEmailLongClick,
                    ::onContactSmsClick,
                    ::onContactSmsLongClick,
                    ::onContactDialClick,
                    ::onContactDialLongClick
                )
            )

            // The contact section is always added, unlike the nullable sections around it.
            addSectionDivider(this)

            add(
                paymentSummaryFactory.create(
                    order,
                    ::onBillingAddressClick,
                    ::onBillingAddressLongClick
                )
            )
            // The payment summary is also unconditional and uses its own billing-address click
            // handlers.
            addSectionDivider(this)

            paymentMethodFactory.create(
                order, ::onPaymentMethodClick
            )?.run {
                add(this)
                addSectionDivider(this@apply)
            }

            orderDiscountFactory.create(order)?.run {
                add(this)
                addSectionDivider(this@apply)
            }

            activityInfoFactory.create(order, ::onOrderActivityClick)?.run {
                add(this)
                addSectionDivider(this@apply)
            }

            // Notes are shown for all orders
            add(noteListInfoFactory.create(order, ::onNoteListClick))
            // The notes section is followed by a divider as well, so the built list ends with one.
            addSectionDivider(this)
        }.also {
            // Cached before publishing, so a visibility toggle made right after this emission
            // already sees the new lists.
            cacheOrderSections(it)
            _orderSections.value = it
        }
    }

    private fun onOrderItemClick(productId: String) {
        trackOnOrderItemTapped(OrderDetailTapTarget.ORDER_ITEMS)
        productRepository.refreshProduct(productId)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({
                // Navigates only after the product refresh succeeds; for product id 42, the
                // placeholder is replaced with 42 in the template.
                route { deeplinkToUri(PRODUCT_DEEPLINK_URI.replace(TEMPLATE_VAR_PRODUCT_ID, productId)) }
            }, {
                logger.error(it, "Unable to fetch product $productId for order ${order.id}")
                // On failure no navigation happens, and the user gets a one-shot message instead.
                _message.value = TextRenderable.StringRes(R.string.order_details_product_unavailable)
            })
            .addTo(this)
    }

    /*
    Helpers for analytics
     */
    private fun trackOnOrderItemTapped(tapTarget: OrderDetailTapTarget) {
        productEventLogger.order().onOrderItemTapped(order.channelType, order.status, tapTarget)
    }

    private fun trackOnItemCopied(copyTarget: OrderItemCopyTarget) {
        productEventLogger.order().onOrderItemCopied(order.channelType, order.status, copyTarget)
    }

    private fun onItemsVisibilityChanged(visible: Boolean = true) {
        // Swaps between the two cached lists instead of rebuilding; the default of true shows the
        // full list.
        _orderSections.value = if (visible) orderSectionsWithItems else orderSectionsNoItems
    }

    /*
    Creates a copy of the order sections with the items collapsed
     */
    private fun cacheOrderSections(orderSections: List<ListItemRenderable>) {
        // The full list is kept as-is for the expanded state.
        orderSectionsWithItems = orderSections

        orderSectionsNoItems = orderSections.filter(NonOrderItemFilter).map {
            if (it is ListItemOrderSummaryRenderable) {
                // The summary is copied with items hidden and a lighter background, and its
                // visibility callback is reassigned on the copy so the collapsed summary can still
                // expand the list.
                it.copy(itemsVisible = false, backgroundColor = R.color.lightest_base).apply {
                    onItemsVisibilityChanged = it.onItemsVisibilityChanged
                }
            } else {
                // Every other renderable that passes the filter is reused unchanged.
                it
            }
        }
    }

    private fun onShippingAddressClick(address: String) {
        trackOnOrderItemTapped(OrderDetailTapTarget.SHIPPING_ADDRESS)
        route { showMap(address) }
    }

    private fun onShippingAddressLongClick(address: String) {
        trackOnItemCopied(OrderItemCopyTarget.SHIPPING_ADDRESS)
        clipboard.copyText(address)
        _message.value = TextRenderable.StringRes(R.string.address_copied_to_clipboard)
    }

    private fun onBillingAddressClick(address: String) {
        trackOnOrderItemTapped(OrderDetailTapTarget.BILLING_ADDRESS)
        route { showMap(address) }
    }

    private fun onBillingAddressLongClick(address: String) {
        trackOnItemCopied(OrderItemCopyTarget.BILLING_ADDRESS)
        clipboard.copyText(address)
        _message.value = TextRenderable.StringRes(R.string.address_copied_to_clipboard)
    }

    /**
     * A null id means no separate payment id is available, so the screen for the whole order is
     * opened.
     */
    private fun onPaymentMethodClick(sqspPaymentId: String? = null) {
        trackOnOrderItemTapped(OrderDetailTapTarget.PAYMENT)

        if (sqspPaymentId != null) {
            // A given payment id opens payment detail by that id rather than by the order id.
            route { startPaymentDetail(sqspPaymentId) }
        } else {
            route { showPaymentDetailScreen(order.id) }
        }
    }

    private fun onTrackingNumberClick(trackingNumber: String) {
        trackOnOrderItemTapped(OrderDetailTapTarget.TRACKING_NUMBER)
        // The raw tracking number is handed to the browser route as-is.
        route { showBrowser(trackingNumber) }
    }

    private fun onShippingLabelClick(shippingLabelId: String) {
        trackOnOrderItemTapped(OrderDetailTapTarget.SHIPPING_LABEL)
        route {
            // Uses the label id passed from the shipping section, not the stored order's label id.
            showShippingLabelDetail(order.id, order.status, shippingLabelId)
        }
    }

    private fun onContactEmailClick(email: String, orderNumber: String) {
        trackOnOrderItemTapped(OrderDetailTapTarget.EMAIL)
        // The order number fills the subject string resource, so each email is tied to its order.
        val subject = TextRenderable.StringRes(R.string.order_details_email_subject, orderNumber)
        route { showEmailComposer(email, subject) }
    }

    private fun onContactEmailLongClick(email: String) {
        trackOnItemCopied(OrderItemCopyTarget.EMAIL)
        clipboard.copyText(email)
        _message.value = TextRenderable.StringRes(R.string.order_details_email_copied_to_clipboard)
    }

    private fun onContactSmsClick(phoneNumber: String) {
        trackOnOrderItemTapped(OrderDetailTapTarget.MESSAGE)
        route { showSmsComposer(phoneNumber) }
    }

    private fun onContactSmsLongClick(phoneNumber: String) {
        trackOnItemCopied(OrderItemCopyTarget.PHONE_NUMBER)
        clipboard.copyText(phoneNumber)
        // Dial and SMS long-clicks share the same copy target and message, so analytics cannot
        // tell them apart.
        _message.value = TextRenderable.StringRes(R.string.order_details_phone_number_copied_to_clipboard)
    }

    private fun onContactDialClick(phoneNumber: String) {
        trackOnOrderItemTapped(OrderDetailTapTarget.PHONE_NUMBER)
        route { showPhoneDialer(phoneNumber) }
    }

    private fun onContactDialLongClick(phoneNumber: String) {
        trackOnItemCopied(OrderItemCopyTarget.PHONE_NUMBER)
        clipboard.copyText(phoneNumber)
        _message.value = TextRenderable.StringRes(R.string.order_details_phone_number_copied_to_clipboard)
    }

    private fun onNoteListClick() {
        trackOnOrderItemTapped(OrderDetailTapTarget.INTERNAL_NOTES)
        route {
            showOrderNotesList(order.id, order.status)
        }
    }

    private fun onOrderActivityClick() {
        trackOnOrderItemTapped(OrderDetailTapTarget.ACTIVITY)
        route {
            showOrderHistory(order.id)
        }
    }

    private fun addSectionDivider(sectionRenderableList: MutableList<ListItemRenderable>) {
        // Skips the add when the list already ends with a divider, so two dividers are never
        // placed next to each other; the list must not be empty, because last() throws on an empty
        // list.
        if (sectionRenderableList.last() is ListItemOrderSectionDividerRenderable) {
            return
        }
        sectionRenderableList.add(sectionDividerFactory.create())
    }

    private fun trackOnDetailView() {
        productEventLogger.order().onDetailView(order.channelType, order.status)
    }

    private fun switchSite(orderId: String, websiteId: String) {
        sitesListRepository.getSite(websiteId)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doAfterTerminate {
                // Runs after both success and failure, so the order loads and the relay is
                // observed even when the site lookup fails.
                getOrder(orderId)
                observeRefreshOrdersRelay()
            }
            .subscribe({ site ->
                authStore.setCommerceIdentifier(site?.identifier)
            }, {
                logger.warn { "Unable to find website for $websiteId" }
            }).addTo(this)
    }

    override fun onCleared() {
        // Clears both commerce values whenever the view model is cleared, even if start never
        // switched sites.
        authStore.clearCommerceWebsiteId()
        authStore.clearCommerceIdentifier()
        super.onCleared()
    }
}
