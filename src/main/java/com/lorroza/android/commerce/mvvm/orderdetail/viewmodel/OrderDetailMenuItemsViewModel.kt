/*
 * Drives the toolbar menu of an order detail screen. It loads one order, gets the menu entries
 * from OrderMenuItemFactory, and turns each tapped entry into navigation, a confirmation-dialog
 * request, or a background call to OrderUpdater or EmailSender. Control runs start → getOrder →
 * emitMenuItems, then onMenuItemClicked → an on…Click handler → a dialog renderable whose callback
 * calls an on…Confirmed method → an on…Success or on…Failure handler. Results reach the view only
 * through LiveData: toolbarMenuItems carries the menu, and single-event sources carry dialogs and
 * messages. Every Rx chain does its work on the io scheduler, delivers on main, and registers its
 * subscription with the view model through addTo.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.EmailSender
import com.lorroza.android.commerce.business.order.OrderChangeType
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.business.order.OrderUpdater
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.external.api.shipping.labels.ShippingLabel
import com.lorroza.android.commerce.model.order.ChannelType
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderMenuItemFactory
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.CancelOrderDialogRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.IssueRefundDialogRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.MoveOrderToPendingRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.OrderDetailMenuItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ResendOrderEmailRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ThirdPartyRefundDialogRenderable
import com.lorroza.android.commerce.tracking.OrderDetailTapTarget
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.money.format
import com.lorroza.android.money.toNewMoney
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The view calls start with an order id and observes the LiveData properties below. Navigation
 * goes through route, inherited from BaseRoutingViewModel.
 */
@HiltViewModel
class OrderDetailMenuItemsViewModel @Inject constructor(
    private val menuItemFactory: OrderMenuItemFactory,
    private val refreshOrdersBridge: RefreshOrdersBridge,
    private val orderRepository: OrderRepository,
    private val schedulerProvider: SchedulerProvider,
    val productEventLogger: ProductEventLogger,
    private val orderUpdater: OrderUpdater,
    private val emailSender: EmailSender,
    val moneyFormatter: MoneyNewFormatter,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>() {

    /**
     * Set only when getOrder succeeds, so reading it earlier, as onShippingLabelPurchased does,
     * throws UninitializedPropertyAccessException. Click handlers do not read this property; they
     * get the order passed in by the factory callback.
     */
    internal lateinit var order: Order
    private val logger = loggerFactory.create(this)

    /**
     * Holds the latest menu list built by the factory. Each emitMenuItems call replaces the whole
     * list rather than patching it.
     */
    private val _toolbarMenuItems = MutableLiveData<List<OrderDetailMenuItemRenderable>>()
    val toolbarMenuItems: LiveData<List<OrderDetailMenuItemRenderable>> = _toolbarMenuItems

    // live event sources
    private val _moveToPendingRequest = SingleLiveEvent<MoveOrderToPendingRenderable>()
    val moveToPendingRequest: LiveData<MoveOrderToPendingRenderable> = _moveToPendingRequest

    private val _cancelOrderRequest = SingleLiveEvent<CancelOrderDialogRenderable>()
    val cancelOrderRequest: LiveData<CancelOrderDialogRenderable> = _cancelOrderRequest

    /**
     * The three resend-email sources share one renderable type but are kept apart, so each kind of
     * email has its own observer and its own confirmation callback.
     */
    private val _resendFulfilledOrderEmailRequest = SingleLiveEvent<ResendOrderEmailRenderable>()
    val resendFulfilledOrderEmailRequest: LiveData<ResendOrderEmailRenderable> =
        _resendFulfilledOrderEmailRequest

    private val _resendOrderConfirmationEmailRequest = SingleLiveEvent<ResendOrderEmailRenderable>()
    val resendOrderConfirmationEmailRequest: LiveData<ResendOrderEmailRenderable> =
        _resendOrderConfirmationEmailRequest

    private val _resendDigitalGoodsEmailRequest = SingleLiveEvent<ResendOrderEmailRenderable>()
    val resendDigitalGoodsEmailRequest: LiveData<ResendOrderEmailRenderable> =
        _resendDigitalGoodsEmailRequest

    private val _thirdPartyRefundRequest = SingleLiveEvent<ThirdPartyRefundDialogRenderable>()
    val thirdPartyRefundRequest: LiveData<ThirdPartyRefundDialogRenderable> =
        _thirdPartyRefundRequest

    private val _issueRefundRequest = SingleLiveEvent<IssueRefundDialogRenderable>()
    val issueRefundRequest: LiveData<IssueRefundDialogRenderable> = _issueRefundRequest

    /**
     * Carries one-line feedback from every success and failure path. Every failure posts the same
     * error_no_connection text, whatever error was thrown.
     */
    private val _menuActionMessage = SingleLiveEvent<TextRenderable>()
    val menuActionMessage: LiveData<TextRenderable> = _menuActionMessage

    /**
     * Loading is the only work done here. The menu appears when the repository emits; a failed
     * lookup only logs, which leaves toolbarMenuItems without a value and order unset.
     */
    fun start(orderId: String) {
        getOrder(orderId)
    }

    /**
     * Writes the new label id into the loaded order object in place, without reloading it, then
     * rebuilds the menu so items that depend on the label see it.
     */
    fun onShippingLabelPurchased(shippingLabel: ShippingLabel) {
        order.shippingLabelId = shippingLabel.label.id
        emitMenuItems(order)
    }

    /**
     * The repository call runs on io and its result is handled on main, so assigning order and
     * setting the LiveData value both happen on the main thread, as setValue requires.
     */
    private fun getOrder(orderId: String) {
        orderRepository
            .getOrderById(orderId)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .map { order -> order }
            .subscribe(
                { loadedOrder ->
                    order = loadedOrder
                    // Passes loadedOrder rather than reading the property; both refer to the same
                    // object at this point.
                    emitMenuItems(loadedOrder)
                },
                { error ->
                    logger.error(error, "Order lookup by id $orderId failed")
                }
            )
            .addTo(this)
    }

    /**
     * onMenuItemClicked is handed to the factory as a function reference, so each item's click
     * calls back with the order the menu was built from. After a cancel or refund, that can be a
     * newer object than the order property.
     */
    private fun emitMenuItems(order: Order) {
        _toolbarMenuItems.value = menuItemFactory.create(
            order = order,
            onMenuItemClicked = ::onMenuItemClicked
        )
    }

    private fun onMenuItemClicked(order: Order, @IdRes menuItemId: Int) {
        // Ids not listed here fall through with no effect, so a new item from the factory does
        // nothing until a branch is added.
        when (menuItemId) {
            R.id.opt_print_invoice -> {
                onPrintInvoiceClick(order)
            }
            R.id.opt_print_label -> {
                onPrintShippingLabelClick(order)
            }
            R.id.opt_move_to_pending -> {
                onMoveToPendingClick(order)
            }
            R.id.opt_cancel_order -> {
                onCancelOrderClick(order)
            }
            R.id.opt_resend_fulfilled -> {
                onResendFulfilledOrderEmailClick(order)
            }
            R.id.opt_resend_confirmation -> {
                onResendOrderConfirmationEmailClick(order)
            }
            R.id.opt_resend_digital_good -> {
                onResendDigitalGoodsEmailClick(order)
            }
            R.id.opt_refund -> {
                onIssueRefundClick(order)
            }
        }
    }

    private fun onPrintInvoiceClick(order: Order) {
        trackOnOrderItemTapped(order, OrderDetailTapTarget.PRINT_INVOICE)
        // Only the order id and status are passed to the print preview route.
        route {
            showOrderPrintPreview(
                orderId = order.id,
                orderStatus = order.status
            )
        }
    }

    private fun onPrintShippingLabelClick(order: Order) {
        trackOnOrderItemTapped(order, OrderDetailTapTarget.PRINT_SHIPPING_LABEL)
        // labelId comes from shippingLabelId, which onShippingLabelPurchased updates on the loaded
        // order.
        route {
            showShippingLabelDetail(
                orderId = order.id,
                orderStatus = order.status,
                labelId = order.shippingLabelId
            )
        }
    }

    private fun onMoveToPendingClick(order: Order) {
        // No request is sent yet. The dialog's callback calls onMoveToPendingConfirmed only when
        // the user confirms.
        _moveToPendingRequest.value = MoveOrderToPendingRenderable {
            onMoveToPendingConfirmed(order)
        }
    }

    private fun onCancelOrderClick(order: Order) {
        // Branches are tested in order, so third-party orders always get the third-party text,
        // whatever their totals. For example, an order with grandTotal 50.00 and refundableTotal
        // 50.00 gets the full-cancel text with 50.00, while refundableTotal 30.00 makes the totals
        // differ and shows the partial text with 30.00.
        val cancelMessage = if (order.channelType == ChannelType.THIRD_PARTY) {
            TextRenderable.StringRes(R.string.order_details_cancel_order_third_party)
        } else if (order.grandTotal == order.refundableTotal) {
            TextRenderable.StringRes(
                R.string.order_details_cancel_order_confirmation,
                order.grandTotal.format()
            )
        } else {
            TextRenderable.StringRes(
                R.string.order_details_cancel_partial_order_confirmation,
                order.refundableTotal.format()
            )
        }
        // The dialog reports the user's restock choice, which is forwarded unchanged to
        // cancelOrder.
        _cancelOrderRequest.value = CancelOrderDialogRenderable(cancelMessage) { shouldRestockInventory ->
            onCancelOrderConfirmed(order, shouldRestockInventory)
        }
    }

    private fun onResendFulfilledOrderEmailClick(order: Order) {
        trackOnOrderItemTapped(order, OrderDetailTapTarget.RESEND_ORDER_FULFILLED_EMAIL)
        // Prefills the dialog with the customer's email, or an empty string when it is null. The
        // callback's it is the address the dialog returns, and that address is the one the email
        // is sent to.
        _resendFulfilledOrderEmailRequest.value =
            ResendOrderEmailRenderable(TextRenderable.Literal(order.customerEmail.orEmpty())) {
                onResendFulfilledOrderEmailConfirmed(order, it)
            }
    }

    private fun onResendOrderConfirmationEmailClick(order: Order) {
        trackOnOrderItemTapped(order, OrderDetailTapTarget.RESEND_ORDER_CONFIRMATION_EMAIL)
        _resendOrderConfirmationEmailRequest.value =
            ResendOrderEmailRenderable(TextRenderable.Literal(order.customerEmail.orEmpty())) {
                onResendOrderConfirmationEmailConfirmed(order, it)
            }
    }

    private fun onResendDigitalGoodsEmailClick(order: Order) {
        _resendDigitalGoodsEmailRequest.value =
            ResendOrderEmailRenderable(TextRenderable.Literal(order.customerEmail.orEmpty())) {
                onResendDigitalGoodsEmailConfirmed(order, it)
            }
    }

    private fun onIssueRefundClick(order: Order) {
        trackOnOrderItemTapped(order, OrderDetailTapTarget.ISSUE_REFUND)
        // Third-party orders get an extra confirmation dialog first. Its callback leads to the
        // same refund prompt that other orders reach directly.
        if (order.channelType == ChannelType.THIRD_PARTY) {
            _thirdPartyRefundRequest.value = ThirdPartyRefundDialogRenderable {
                onPromptIssueRefund(order)
            }
        } else {
            onPromptIssueRefund(order)
        }
    }

    /**
     * Public only for tests. In normal flow it is reached through the MoveOrderToPendingRenderable
     * callback.
     */
    @VisibleForTesting
    fun onMoveToPendingConfirmed(order: Order) {
        orderUpdater.markOrderPending(order)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                {
                    onMoveToPendingSuccess(order)
                },
                {
                    onMoveToPendingFailure(order, it)
                }
            )
            .addTo(this)
    }

    /**
     * previousStatus is read from the order captured at click time, while updatedOrder from the
     * updater supplies the new status, so tracking gets both sides of the change.
     */
    private fun onCancelOrderConfirmed(order: Order, shouldRestockInventory: Boolean) {
        orderUpdater.cancelOrder(order, shouldRestockInventory)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { updatedOrder ->
                    onCancelOrderSuccess(updatedOrder, previousStatus = order.status)
                },
                {
                    onCancelOrderFailure(order, it)
                }
            ).addTo(this)
    }

    /**
     * Sends the order id and the address chosen in the dialog. The success callback takes no
     * value, so success only posts a fixed message.
     */
    private fun onResendFulfilledOrderEmailConfirmed(order: Order, emailAddress: String) {
        emailSender.sendOrderShipped(
            order.id,
            emailAddress
        )
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                {
                    onResendFulfilledOrderEmailSuccess()
                },
                {
                    onResendFulfilledOrderEmailFailure(order, it)
                }
            )
            .addTo(this)
    }

    private fun onResendOrderConfirmationEmailConfirmed(order: Order, emailAddress: String) {
        emailSender.sendOrderConfirmed(
            order.id,
            emailAddress
        )
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                {
                    onResendOrderConfirmationEmailSuccess()
                },
                {
                    onResendOrderConfirmationEmailFailure(order, it)
                }
            )
            .addTo(this)
    }

    private fun onResendDigitalGoodsEmailConfirmed(order: Order, emailAddress: String) {
        emailSender.resendDigitalGoods(
            order.id,
            emailAddress
        )
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                {
                    onResendDigitalGoodsEmailSuccess()
                },
                {
                    onResendDigitalGoodsEmailFailure(order, it)
                }
            ).addTo(this)
    }

    /**
     * Builds a pair of (amount without symbol, currency symbol) from the refundable total. The
     * content string takes the symbol first and the amount second; for example, a refundable 12.50
     * whose symbol is "$" yields the arguments "$" and "12.50".
     */
    private fun onPromptIssueRefund(order: Order) {
        val formattedTotal = order.refundableTotal.toNewMoney().let { money ->
            moneyFormatter.format(money, includeSymbol = false) to moneyFormatter.symbol(money)
        }

        // Third-party orders get a fixed title and message with no amount, so formattedTotal goes
        // unused in that branch.
        val (title, message) = if (order.channelType == ChannelType.THIRD_PARTY) {
            TextRenderable.StringRes(R.string.order_details_refund_third_party) to
                TextRenderable.StringRes(R.string.order_details_refund_third_party_message)
        } else {
            TextRenderable.StringRes(R.string.order_details_refund) to
                TextRenderable.StringRes(
                    R.string.order_details_refund_content,
                    formattedTotal.second,
                    formattedTotal.first
                )
        }

        // refundAmount is the full refundable total. The dialog's click returns a decimal string,
        // possibly null, which is passed along with the order's refund currency code to
        // onIssueRefundConfirmed.
        _issueRefundRequest.value = IssueRefundDialogRenderable(
            title = title,
            description = message,
            errorText = TextRenderable.StringRes(R.string.order_details_refund_error),
            refundAmount = order.refundableTotal.toNewMoney(),
            onClick = {
                onIssueRefundConfirmed(order, order.refundTotalCurrencyCode, it)
            }
        )
    }

    /**
     * decimalAmount reaches refundOrder exactly as the dialog gave it; a null is passed through
     * here, not replaced.
     */
    private fun onIssueRefundConfirmed(
        order: Order,
        currencyCode: String,
        decimalAmount: String?
    ) {
        orderUpdater.refundOrder(
            order,
            currencyCode,
            decimalAmount
        )
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { refundedOrder ->
                    onIssueRefundSuccess(refundedOrder)
                },
                { error ->
                    onIssueRefundFailure(order, error)
                }
            )
            .addTo(this)
    }

    private fun onMoveToPendingSuccess(order: Order) {
        // The status change is reported with COMPLETED as the previous status and the passed
        // order's current status as the new one. The menu is not rebuilt on this path.
        trackOnOrderStatusChanged(order = order, previousStatus = Status.COMPLETED)

        // Publishes the change type on the shared refresh relay, which the cancel and refund
        // success paths also feed.
        refreshOrdersBridge.refreshAllOrdersBridgeRelay.accept(OrderChangeType.MOVE_TO_PENDING)
        _menuActionMessage.value = TextRenderable.StringRes(
            R.string.order_details_moved_to_pending_toast_message,
            order.number
        )
    }

    private fun onMoveToPendingFailure(order: Order, throwable: Throwable) {
        logger.error(throwable, "Unable to move order to pending for order ${order.id}")

        _menuActionMessage.value = TextRenderable.StringRes(R.string.error_no_connection)
    }

    /**
     * Shared by the move-to-pending and cancel success paths. The order's channel type is sent as
     * contentType.
     */
    private fun trackOnOrderStatusChanged(order: Order, previousStatus: Status) {
        productEventLogger.order().onOrderStatusChanged(
            orderId = order.id,
            contentType = order.channelType,
            newStatus = order.status,
            previousStatus = previousStatus
        )
    }

    /**
     * The order's status is reported as the mode, so the same tap target is logged separately for
     * each status.
     */
    private fun trackOnOrderItemTapped(order: Order, tapTarget: OrderDetailTapTarget) {
        productEventLogger.order().onOrderItemTapped(
            contentType = order.channelType,
            mode = order.status,
            itemTapTarget = tapTarget
        )
    }

    /**
     * order here is the updated order from cancelOrder, so the message, the tracking and the
     * rebuilt menu all use post-cancel data.
     */
    private fun onCancelOrderSuccess(order: Order, previousStatus: Status) {
        trackOnOrderStatusChanged(order, previousStatus)

        refreshOrdersBridge.refreshAllOrdersBridgeRelay.accept(OrderChangeType.CANCEL_ORDER)
        _menuActionMessage.value = TextRenderable.StringRes(R.string.order_details_cancel_order_toast, order.number)

        emitMenuItems(order)
    }

    private fun onCancelOrderFailure(
        order: Order,
        throwable: Throwable
    ) {
        logger.error(throwable, "Unable to cancel order for order ${order.id}")

        _menuActionMessage.value = TextRenderable.StringRes(R.string.error_no_connection)
    }

    private fun onResendFulfilledOrderEmailSuccess() {
        _menuActionMessage.value = TextRenderable.StringRes(R.string.email_successfully_sent)
    }

    private fun onResendFulfilledOrderEmailFailure(
        order: Order,
        throwable: Throwable
    ) {
        logger.error(throwable, "Unable to resend fulfilled order email for order ${order.id}")
        _menuActionMessage.value = TextRenderable.StringRes(R.string.error_no_connection)
    }

    private fun onResendOrderConfirmationEmailSuccess() {
        _menuActionMessage.value = TextRenderable.StringRes(R.string.email_successfully_sent)
    }

    private fun onResendOrderConfirmationEmailFailure(
        order: Order,
        throwable: Throwable
    ) {
        logger.error(throwable, "Unable to resend order confirmation email for order ${order.id}")
        _menuActionMessage.value = TextRenderable.StringRes(R.string.error_no_connection)
    }

    private fun onResendDigitalGoodsEmailSuccess() {
        _menuActionMessage.value = TextRenderable.StringRes(R.string.email_successfully_sent)
    }

    private fun onResendDigitalGoodsEmailFailure(
        order: Order,
        throwable: Throwable
    ) {
        logger.error(throwable, "Unable to resend digital goods email for order ${order.id}")
        _menuActionMessage.value = TextRenderable.StringRes(R.string.error_no_connection)
    }

    /**
     * Rebuilds the menu from the order returned by refundOrder, so items that depend on the refund
     * state update. The order property still holds the earlier object.
     */
    private fun onIssueRefundSuccess(order: Order) {
        refreshOrdersBridge.refreshAllOrdersBridgeRelay.accept(OrderChangeType.ISSUE_REFUND)
        _menuActionMessage.value = TextRenderable.StringRes(R.string.order_refunded_successfully, order.number)
        emitMenuItems(order)
    }

    /**
     * Only logs and posts the generic message; the refund dialog is not shown again.
     */
    private fun onIssueRefundFailure(order: Order, throwable: Throwable) {
        logger.error(throwable, "Unable to issue refund for order ${order.id}")
        _menuActionMessage.value = TextRenderable.StringRes(R.string.error_no_connection)
    }
}
