/*
 * Drives the order details screen. It loads one order by the injected orderId and maps it into a
 * view model whose click callbacks point back at this presenter. It renders that model, then may
 * load the order's shipping label to keep its tracking number. User actions either navigate
 * through Router, ask the view for a dialog, or run an Rx call through OrderUpdater, EmailSender
 * or a repository on the io scheduler and report back on the main scheduler. The loaded Order is
 * held in a field that many handlers and most tracking methods read, so a fetch must have
 * succeeded before those run. Every subscription goes into one CompositeDisposable that stop()
 * clears.
 */
package com.lorroza.android.commerce.ui.presenter.order

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.EmailSender
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.business.order.OrderUpdater
import com.lorroza.android.commerce.business.order.OrdersAction
import com.lorroza.android.commerce.business.order.OrdersMode
import com.lorroza.android.commerce.business.order.OrdersObjectType
import com.lorroza.android.commerce.business.order.OrdersProductPage
import com.lorroza.android.commerce.business.order.OrdersTrackingProperties
import com.lorroza.android.commerce.business.order.RefreshOrdersBridge
import com.lorroza.android.commerce.business.order.toOrderTrackerViewModel
import com.lorroza.android.commerce.business.shipping.labels.ShippingLabelsRepository
import com.lorroza.android.commerce.common.extensions.rx.addTo
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.Clipboard
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.model.order.ChannelType
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.OrderDetailTapTarget
import com.lorroza.android.commerce.tracking.OrderItemCopyTarget
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commerce.tracking.TrackerMode
import com.lorroza.android.commerce.ui.contract.order.OrderDetailsContract
import com.lorroza.android.commerce.ui.conversion.OrderDetailsMapper
import com.lorroza.android.commerce.ui.viewmodel.order.OrderDetailsViewModel
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.format
import com.lorroza.android.money.toNewMoney
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.tracker.operational.OpEventLogger

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Placeholder inside PRODUCT_DEEPLINK_URI that navigateToProductDetail replaces with the tapped
 * product's id.
 */
private const val TEMPLATE_VAR_PRODUCT_ID = "{productId}"

private const val PRODUCT_DEEPLINK_URI = "app://inventory/product/{productId}"

/**
 * The two Boolean constructor flags gate features at runtime. isOrderItemTapActionEnabled makes
 * item taps a no-op when false. isShippingLabelsEnabled skips the label lookup, so trackingNumber
 * stays null.
 */
class OrderDetailsPresenter @Inject constructor(
    private val view: OrderDetailsContract.View,
    val stringResolver: StringResolver,
    val orderRepository: OrderRepository,
    private val orderUpdater: OrderUpdater,
    val emailSender: EmailSender,
    val moneyFormatter: MoneyNewFormatter,
    val clipboard: Clipboard,
    internal var orderId: String,
    schedulerProvider: SchedulerProvider,
    private val mapper: OrderDetailsMapper,
    val router: Router,
    val eventTracker: EventTracker,
    val opEventLogger: OpEventLogger,
    val commerceProductEventLogger: ProductEventLogger,
    val productEventLogger: com.lorroza.android.tracking.product.ProductEventLogger,
    val sitesListRepository: SitesListRepository,
    val authStore: AuthStore,
    private val isOrderItemTapActionEnabled: Boolean,
    private val productRepository: ProductRepository,
    private val isShippingLabelsEnabled: Boolean,
    private val shippingLabelsRepository: ShippingLabelsRepository,
    private val refreshOrdersBridge: RefreshOrdersBridge
) : OrderDetailsContract.Presenter {

    /**
     * Set inside the fetch pipeline before mapping. Reading it before the first successful fetch
     * throws UninitializedPropertyAccessException, which affects onTrackingNumberClicked,
     * onNotesClicked, onPaymentMethodClicked, onShippingLabelClicked and the tracking helpers.
     */
    private lateinit var order: Order
    /**
     * Filled only by fetchShippingLabel on success; it stays null when labels are disabled, the
     * order has no label id, the lookup fails, or it has not finished yet.
     */
    private var trackingNumber: String? = null
    /**
     * Holds every subscription started here; clear() in stop() cancels them but leaves the
     * container usable for a later start.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Scheduler that network and repository work runs on.
     */
    val subscribeOnScheduler: Scheduler = schedulerProvider.io
    /**
     * Scheduler that results are delivered on before they touch the view.
     */
    val observeOnScheduler: Scheduler = schedulerProvider.main

    companion object {
        /**
         * Prefill used by the resend email dialogs when the order has no customer email.
         */
        private const val EMPTY_EMAIL = ""
        private val LOG = Logger(OrderDetailsPresenter::class)
    }

    // region - Presenter lifecycle
    override fun start() {
        // no-op
    }

    /**
     * A non-null websiteId (for example from a deep link) forces a fresh pullOrder instead of
     * getOrderById. A site lookup happens only when that id differs from the current auth site.
     * For websiteId "a" while the current site is "a", the lookup is skipped and pullOrder runs
     * directly. When a lookup runs, this method itself uses fixed Android and io schedulers, not
     * the injected ones.
     */
    override fun start(websiteId: String?) {
        val isWebsiteFromDeepLink = websiteId != null
        if (websiteId != null && websiteId != authStore.currentAuthId.websiteId) {
            // doAfterTerminate runs after both success and error, so the order is fetched even
            // when the site cannot be found. In that case the commerce identifier keeps its
            // previous value.
            sitesListRepository.getSite(websiteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { fetchOrderDetails(isWebsiteFromDeepLink) }
                .subscribe(
                    { site -> authStore.setCommerceIdentifier(site?.identifier) },
                    { LOG.warn { "Unable to find website for $websiteId" } })
                .addTo(compositeDisposable)
        } else {
            // Reached when websiteId is null (the cached-path getOrderById is used) or already
            // matches the current site (pullOrder is used).
            fetchOrderDetails(isWebsiteFromDeepLink)
        }
    }

    /**
     * Cancels in-flight loads, emails and updates; their callbacks will not reach the view
     * afterwards.
     */
    override fun stop() {
        compositeDisposable.clear()
    }
    // endregion

    // region - Presenter Actions
    override fun navigateToProductDetail(productId: String) {
        // When the feature flag is off, the tap is ignored entirely: no refresh, no tracking, no
        // navigation.
        if (!isOrderItemTapActionEnabled) return
        // The product is refreshed first, and navigation happens only if that succeeds. The tap is
        // tracked in doOnSubscribe, so it is logged even when the refresh later fails.
        productRepository.refreshProduct(productId)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .doOnSubscribe { trackOnTapOrderItem() }
            .subscribe({
                // The deep link is opened only after refreshProduct completes without error.
                router.deeplinkToUri(PRODUCT_DEEPLINK_URI.replace(TEMPLATE_VAR_PRODUCT_ID, productId))
            }, { error ->
                LOG.error("Order item product cannot be loaded", error)
                // On a failed refresh the user stays on this screen and sees a generic unavailable
                // message.
                view.showErrorMessage(stringResolver.getString(R.string.order_details_product_unavailable))
            }).addTo(compositeDisposable)
    }

    override fun trackNewOrderNotification() {
        // Uses the shared tracking logger, not the commerce one used everywhere else in this
        // class.
        productEventLogger.notifications().onNewOrderNotification()
    }

    /**
     * refreshRequired chooses pullOrder (true, from start with a website id) or getOrderById
     * (false, the default used after a refund). The first map stores the order in the field on the
     * io thread, before mapping and rendering, so fetchShippingLabel and trackView can read it on
     * the main thread.
     */
    private fun fetchOrderDetails(refreshRequired: Boolean = false) {
        // Both sources are keyed by the presenter's orderId, not by any order passed to a handler.
        val fetchOrder = if (refreshRequired) orderRepository.pullOrder(orderId) else orderRepository.getOrderById(orderId)
        fetchOrder
            .subscribeOn(subscribeOnScheduler)
            .map { it.also { order = it } }
            .map {
                // Each lambda given to the mapper becomes a click handler in the view model. Those
                // that pass it capture this particular loaded Order, so they act on the snapshot
                // present when the model was built, even if a later fetch replaces the field.
                mapper.toOrderDetailsViewModel(it,
                    { productId -> navigateToProductDetail(productId) },
                    { address -> onAddressClicked(it, address) },
                    { address -> onAddressLongClicked(it, address) },
                    { trackingNumber -> onTrackingNumberClicked(trackingNumber) },
                    { labelId -> onShippingLabelClicked(labelId) },
                    { email, subject -> onEmailClicked(it, email, subject) },
                    { orderId, status -> onNotesClicked(orderId, status) },
                    { onPaymentMethodClicked() },
                    { phoneNumber -> onPhoneNumberClicked(it, phoneNumber) },
                    { onFulfilledOrderClicked() },
                    { clickedOrder, itemId -> onMenuItemClicked(clickedOrder, itemId) },
                    it.toOrderTrackerViewModel())
            }
            .observeOn(observeOnScheduler)
            .subscribe({
                // Rendering comes before the label load, so the screen is shown without waiting
                // for the tracking number.
                renderOrderDetailsView(it)
                // Runs after every successful fetch, including the reload after a refund, so
                // trackingNumber is refreshed each time.
                fetchShippingLabel()
            }, { throwable ->
                onFailed(stringResolver.getString(R.string.order_details_fetching_failed), "viewone", throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * Optional follow-up to a fetch that reads the order field set by fetchOrderDetails. Failures
     * are only logged and never shown to the user.
     */
    private fun fetchShippingLabel() {
        if (!isShippingLabelsEnabled) return
        val shippingLabelId = order.shippingLabelId
        // A null, empty or whitespace-only label id means there is nothing to look up.
        if (shippingLabelId.isNullOrBlank()) return

        shippingLabelsRepository.getShippingLabel(shippingLabelId)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({
                // Kept for onFulfilledOrderClicked; nothing is re-rendered when it arrives.
                trackingNumber = it.label.trackingNumber
            }, {
                // Logged only, so the fulfilled screen simply receives a null tracking number.
                LOG.error("Error loading shipping label for order $orderId", it)
            }).addTo(compositeDisposable)
    }

    /**
     * Pushes each part of the view model to the view and hides the loading indicator once content
     * is in place. The screen view is logged last, using the order field, which is already set by
     * this point.
     */
    private fun renderOrderDetailsView(viewModel: OrderDetailsViewModel) {
        // toList hands the view its own list rather than the view model's collection.
        view.renderOrderDetailsView(viewModel.itemDetails.toList())
        view.renderFulfillOrderButton(viewModel.fulfillButton)
        // Order menu Item
        view.renderMenuItems(viewModel.menuItems.toList())
        view.updateToolbarTitle(viewModel.toolbarTitle)
        view.dismissProgress()
        // Logged on every successful render, including the reload after a refund.
        trackView(viewModel.ordersTrackingProperties)
    }

    /**
     * Maps toolbar menu ids to actions; an id not listed here is ignored. The three resend entries
     * open a dialog prefilled with the customer email or EMPTY_EMAIL. They send to whatever
     * address the user confirms, using the presenter's orderId rather than order.id.
     */
    internal fun onMenuItemClicked(order: Order, menuItemId: Int) {
        when (menuItemId) {
            R.id.opt_print -> onPrintClicked(order)
            // The status change runs only if the user confirms the dialog.
            R.id.opt_move_to_pending -> view.showMoveToPendingDialog {
                onMoveToPendingClicked(order)
            }
            // The dialog reports whether stock should be restocked, and that choice goes straight
            // to the cancel request and its tracking.
            R.id.opt_cancel_order -> showCancelOrderDialog(order) { restockInventory ->
                onCancelOrderClicked(order, restockInventory)
            }
            R.id.opt_order_activity -> onOrderActivityClicked(order)
            R.id.opt_resend_fulfilled -> view.showResendFulfilledEmailDialog(order.customerEmail
                    ?: EMPTY_EMAIL) { email ->
                sendFulfillOrderEmail(order, orderId, email)
            }
            R.id.opt_resend_confirmation -> view.showResendConfirmationEmailDialog(order.customerEmail
                    ?: EMPTY_EMAIL) { email ->
                sendConfirmationEmail(order, orderId, email)
            }
            R.id.opt_resend_digital_good -> view.showResendDigitalGoodsDialog(order.customerEmail
                    ?: EMPTY_EMAIL) { email ->
                sendDigitalGoods(orderId, email)
            }
            R.id.opt_refund -> onRefundClicked(order)
        }
    }

    /**
     * Third-party channel orders get an extra warning dialog first; the refund dialog opens only
     * after the user confirms it.
     */
    private fun onRefundClicked(order: Order) {
        if (order.channelType == ChannelType.THIRD_PARTY) {
            view.showThirdPartyRefundDialog { showIssueRefundDialog(order) }
        } else {
            showIssueRefundDialog(order)
        }
    }

    /**
     * The tracking call runs right after subscribing, so the resend is logged whether or not the
     * email later succeeds. Failures go through onFailed with type "update".
     */
    internal fun sendConfirmationEmail(order: Order, orderId: String, email: String) {
        emailSender
            .sendOrderConfirmed(orderId, email)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({
                view.showToast(R.string.email_successfully_sent)
            }, { exception ->
                val message = stringResolver.getString(R.string.order_server_error_message)
                onFailed(message, "update", exception)
            }).addTo(compositeDisposable)

        trackResendConfirmationEmail(order.toOrderTrackerViewModel())
    }

    /**
     * Same flow as sendConfirmationEmail but for the shipped email; email may be null and is
     * passed on unchanged.
     */
    internal fun sendFulfillOrderEmail(order: Order, orderId: String, email: String?) {
        emailSender
            .sendOrderShipped(orderId, email)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe({
                view.showToast(R.string.email_successfully_sent)
            }, { exception ->
                val message = stringResolver.getString(R.string.order_server_error_message)
                onFailed(message, "update", exception)
            }).addTo(compositeDisposable)

        trackSendFulfillOrderEmail(order.toOrderTrackerViewModel())
    }

    /**
     * Unlike the other resend actions, this one records no tracking event and uses its own failure
     * message.
     */
    internal fun sendDigitalGoods(orderId: String, email: String) {
        emailSender
            .resendDigitalGoods(orderId, email)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe({
                view.showToast(R.string.email_successfully_sent)
            }, { exception ->
                val message = stringResolver.getString(R.string.order_details_resend_email_failed)
                onFailed(message, "update", exception)
            }).addTo(compositeDisposable)
    }
    internal fun onAddressClicked(order: Order, address: String) {
        // Navigation happens before tracking; tracking reads the order field for channel and
        // status.
        router.showMap(address)
        trackOnAddressClicked(order.toOrderTrackerViewModel())
    }

    internal fun onAddressLongClicked(order: Order, address: String) {
        // Copies the address and confirms with a toast; no network call is involved.
        clipboard.copyText(address)
        view.showToast(R.string.order_details_address_copied_success)
        trackOnAddressLongClicked(order.toOrderTrackerViewModel())
    }

    /**
     * The tap is logged even when trackingNumber is null. The browser is opened only for a
     * non-null value.
     */
    internal fun onTrackingNumberClicked(trackingNumber: String?) {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.TRACKING_NUMBER,
        )
        // The tracking number string is handed to the router as is.
        trackingNumber?.let { router.showBrowser(it) }
    }

    internal fun onEmailClicked(order: Order, email: String, emailSubject: String) {
        router.showEmailComposer(email, emailSubject)
        trackOnEmailClicked(order.toOrderTrackerViewModel())
    }

    /**
     * Tracking uses the order field, while navigation uses the id and status passed in by the view
     * model callback.
     */
    internal fun onNotesClicked(orderId: String, orderStatus: Status) {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.INTERNAL_NOTES,
        )
        router.showOrderNotesList(orderId, orderStatus)
    }

    /**
     * Shows the payment method from the view without any network call; only logs the tap first.
     */
    internal fun onPaymentMethodClicked() {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.PAYMENT,
        )
        view.showOrderPaymentMethod()
    }

    internal fun onPhoneNumberClicked(order: Order, phoneNumber: String) {
        router.showPhoneDialer(phoneNumber)
        trackOnPhoneNumberClicked(order.toOrderTrackerViewModel())
    }

    internal fun onShippingLabelClicked(shippingLabel: String) {
        // Reads id and status from the order field, so it reflects the most recently loaded order.
        router.showShippingLabelDetail(order.id, order.status, shippingLabel)
    }

    internal fun onFulfilledOrderClicked() {
        // Passes the tracking number loaded by fetchShippingLabel; this is null if that load has
        // not completed or was skipped.
        view.showOrderFulfilledFragment(trackingNumber)
    }

    // region - Cancel Order
    private fun showCancelOrderDialog(order: Order, onClick: (restockInventory: Boolean) -> Unit) {
        // Message choice, checked in order. A third-party channel always gets its own text.
        // Otherwise, a full refundable total quotes grandTotal, and a partial one quotes
        // refundableTotal. For grandTotal 50 and refundableTotal 30 the partial message shows 30.
        val cancelOrderMessage = if (order.channelType == ChannelType.THIRD_PARTY) {
            stringResolver.getString(R.string.order_details_cancel_order_third_party)
        } else if (order.grandTotal == order.refundableTotal) {
            stringResolver.getString(R.string.order_details_cancel_order_confirmation, order.grandTotal.format())
        } else {
            stringResolver.getString(R.string.order_details_cancel_partial_order_confirmation, order.refundableTotal.format())
        }
        view.showCancelOrderDialog(cancelOrderMessage, onClick)
    }

    /**
     * On success it emits on the shared relay so order lists elsewhere reload, then reports the
     * cancelled order number. On failure it shows the error and also passes the message to
     * onOrderUpdated. Tracking runs right after subscribing, before the result is known.
     */
    internal fun onCancelOrderClicked(order: Order, restockInventory: Boolean) {
        orderUpdater
            .cancelOrder(order, restockInventory)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({
                // The emitted value carries no data; subscribers only need the signal.
                refreshOrdersBridge.refreshAllOrdersBridgeRelay.accept(Any())
                view.onOrderUpdated(stringResolver.getString(R.string.order_details_cancel_order_toast, order.number))
                view.dismissProgress()
            }, { exception ->
                val message = stringResolver.getString(R.string.sqsp_server_error_message)
                onFailed(message, "update", exception)
                view.onOrderUpdated(message)
            }).addTo(compositeDisposable)

        trackOnCancelOrder(order.toOrderTrackerViewModel(), restockInventory)
    }
    // endregion

    private fun onFailed(message: String, errorType: String, throwable: Throwable) {
        // Every failure path here reports to the operational logger with the fixed "native" and
        // "orders" tags and the caller's error type. The local log and view updates follow.
        opEventLogger.error("native", "orders", errorType, message, throwable)
        LOG.error(message, throwable)
        // The progress indicator is dismissed before the error is shown, so a failed load or
        // update never leaves the spinner running.
        view.dismissProgress()
        view.showErrorMessage(message)
    }

    /**
     * Unlike cancelling, success here does not emit on the refresh relay; it only reports the
     * change with the order number.
     */
    internal fun onMoveToPendingClicked(order: Order) {
        orderUpdater
            .markOrderPending(order)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({
                view.onOrderUpdated( stringResolver.getString(
                        R.string.order_details_moved_to_pending_toast_message, order.number))
            }, { exception ->
                val message = stringResolver.getString(R.string.sqsp_server_error_message)
                onFailed(message, "update", exception)
                view.onOrderUpdated(stringResolver.getString(R.string.sqsp_server_error_message))
            }).addTo(compositeDisposable)

        trackOnMoveToPending(order.toOrderTrackerViewModel())
    }

    // region - Issue Refund
    internal fun showIssueRefundDialog(order: Order) {
        // The dialog text is built from refundableTotal, not grandTotal, so a partly refunded
        // order shows only the amount still refundable.
        val orderNewMoney = order.refundableTotal.toNewMoney()
        val refundValue = moneyFormatter.format(orderNewMoney, false)
        val currencySymbol = moneyFormatter.symbol(orderNewMoney)
        val refundErrorMessage = stringResolver.getString(R.string.order_details_refund_error)
        // Pair of dialog title and body. Third-party orders get a fixed title and message with no
        // amount; others embed the currency symbol and formatted refundable value.
        val orderDetail =
                if (order.channelType == ChannelType.THIRD_PARTY) {
                    Pair(stringResolver.getString(R.string.order_details_refund_third_party),
                            stringResolver.getString(R.string.order_details_refund_third_party_message))
                } else {
                    Pair(stringResolver.getString(R.string.order_details_refund),
                            stringResolver.getString(R.string.order_details_refund_content, currencySymbol, refundValue))
                }
        // The refundable total is also handed to the dialog, and its callback supplies the amount
        // as a decimal string. That string is refunded in the order's refundTotalCurrencyCode.
        view.showRefundDialog(orderDetail.first, orderDetail.second,
                refundErrorMessage, order.refundableTotal.toNewMoney()) { decimalAmount ->
            onIssueRefundClicked(order, order.refundTotalCurrencyCode, decimalAmount)
        }
    }

    /**
     * issue a refund for an order
     * @param order
     * @param currencyCode currency of the refund
     * @param decimalAmount amount to refund
     */
    internal fun onIssueRefundClicked(order: Order, currencyCode: String, decimalAmount: String?) {
        // The tap is logged before the refund request is sent, and the screen view event follows
        // after subscribing, so both are recorded even if the refund fails.
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.ISSUE_REFUND,
        )
        orderUpdater
            .refundOrder(order, currencyCode, decimalAmount)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({
                // Reloads through getOrderById (refreshRequired defaults to false) so the new
                // refundable total is rendered. That reload also re-runs fetchShippingLabel and
                // trackView.
                fetchOrderDetails()
                view.showToast(R.string.order_refunded_successfully)
            }, { exception ->
                val message = stringResolver.getString(R.string.sqsp_server_error_message)
                onFailed(message, "update", exception)
            }).addTo(compositeDisposable)

        trackOnIssueRefund(order.toOrderTrackerViewModel())
    }
    // endregion

    private fun onPrintClicked(order: Order) {
        // Only navigates to the print preview; nothing is generated here.
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.PRINT_INVOICE,
        )
        router.showOrderPrintPreview(order.id, order.status)
    }

    private fun onOrderActivityClicked(order: Order) {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.ACTIVITY,
        )
        view.showOrderActivityFragment(order.id)
    }

    // region - Tracking events
    private fun trackView(ordersTrackingProperties: OrdersTrackingProperties) {
        // Two loggers are written for the same screen view: channel and status come from the order
        // field, identifier and content type from the properties.
        commerceProductEventLogger.order().onDetailView(order.channelType, order.status)
        eventTracker.view(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersObjectType.SCREEN, objectIdentifier = ordersTrackingProperties.objectIdentifier,
            contentType = ordersTrackingProperties.contentType)
    }

    /**
     * The tracking helpers below share one pattern. Channel and status are read from the order
     * field, not from the order the caller holds, while the identifier and content type come from
     * the properties derived from that caller's order.
     */
    private fun trackOnPhoneNumberClicked(ordersTrackingProperties: OrdersTrackingProperties) {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.PHONE_NUMBER,
        )
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersAction.TAP, OrdersObjectType.PHONE_NUMBER, objectIdentifier = ordersTrackingProperties.objectIdentifier,
            contentType = ordersTrackingProperties.contentType)
    }

    private fun trackOnEmailClicked(ordersTrackingProperties: OrdersTrackingProperties) {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.EMAIL,
        )
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersAction.TAP, OrdersObjectType.EMAIL, objectIdentifier = ordersTrackingProperties.objectIdentifier,
            contentType = ordersTrackingProperties.contentType)
    }

    private fun trackOnAddressLongClicked(ordersTrackingProperties: OrdersTrackingProperties) {
        commerceProductEventLogger.order().onOrderItemCopied(
                order.channelType,
                order.status,
                OrderItemCopyTarget.SHIPPING_ADDRESS,
        )
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersAction.COPY, OrdersObjectType.ADDRESS, objectIdentifier = ordersTrackingProperties.objectIdentifier,
            contentType = ordersTrackingProperties.contentType)
    }

    private fun trackOnAddressClicked(ordersTrackingProperties: OrdersTrackingProperties) {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.SHIPPING_ADDRESS,
        )
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersAction.TAP, OrdersObjectType.ADDRESS, objectIdentifier = ordersTrackingProperties.objectIdentifier,
            contentType = ordersTrackingProperties.contentType)
    }

    private fun trackResendConfirmationEmail(ordersTrackingProperties: OrdersTrackingProperties) {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.RESEND_ORDER_CONFIRMATION_EMAIL,
        )
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersAction.RESEND, OrdersObjectType.ORDER_CONFIRMATION, objectIdentifier = ordersTrackingProperties.objectIdentifier,
            contentType = ordersTrackingProperties.contentType)
    }

    private fun trackSendFulfillOrderEmail(ordersTrackingProperties: OrdersTrackingProperties) {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.RESEND_ORDER_FULFILLED_EMAIL,
        )
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersAction.RESEND, OrdersObjectType.ORDER_FULFILLMENT, objectIdentifier = ordersTrackingProperties.objectIdentifier,
            contentType = ordersTrackingProperties.contentType)
    }

    /**
     * Logs only the event tracker, since the tap was already logged by onIssueRefundClicked.
     */
    private fun trackOnIssueRefund(ordersTrackingProperties: OrdersTrackingProperties) {
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersAction.ISSUE, OrdersObjectType.REFUND, objectIdentifier = ordersTrackingProperties.objectIdentifier,
            contentType = ordersTrackingProperties.contentType)
    }

    /**
     * Logs the move from the current status to CANCELLED at request time, before the server
     * confirms it. The restock choice becomes the tracker mode, passed positionally with
     * identifier and content type.
     */
    private fun trackOnCancelOrder(ordersTrackingProperties: OrdersTrackingProperties, restockInventory: Boolean) {
        commerceProductEventLogger.order().onStatusChanged(
                order.channelType, Status.CANCELLED, order.status)
        val mode: TrackerMode = if (restockInventory) OrdersMode.RESTOCK else OrdersMode.NO_RESTOCK
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersAction.CANCEL, OrdersObjectType.ORDER, mode, ordersTrackingProperties.objectIdentifier, ordersTrackingProperties.contentType)
    }

    /**
     * Logs the move from the current status to PENDING at request time, whatever the request's
     * outcome.
     */
    private fun trackOnMoveToPending(ordersTrackingProperties: OrdersTrackingProperties) {
        commerceProductEventLogger.order().onStatusChanged(
                order.channelType, Status.PENDING, order.status)
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_DETAILS,
            OrdersAction.MARK_PENDING, OrdersObjectType.ORDER, objectIdentifier = ordersTrackingProperties.objectIdentifier,
            contentType = ordersTrackingProperties.contentType)
    }

    /**
     * Invoked from doOnSubscribe in navigateToProductDetail, so it runs on the thread that
     * subscribes, before the product refresh starts.
     */
    private fun trackOnTapOrderItem() {
        commerceProductEventLogger.order().onOrderItemTapped(
                order.channelType,
                order.status,
                OrderDetailTapTarget.ORDER_ITEMS,
        )
    }
    // endregion
}
