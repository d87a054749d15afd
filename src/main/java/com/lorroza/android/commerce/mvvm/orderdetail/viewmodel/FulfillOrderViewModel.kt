/*
 * Drives the order fulfillment screen. start loads the order by id on the io scheduler and
 * publishes it on the main scheduler, and each public action reads that cached order and silently
 * returns until it has arrived. fulfillOrder checks the tracking number characters, then the
 * carrier, and raises a one-shot event on the first failure; otherwise it asks OrderUpdater to
 * mark the order complete. Success logs a status change, pushes FULFILL to the refresh relay and
 * closes the screen through the router, while failure logs and shows a no-connection message.
 * Subscriptions are registered with the view model through addTo.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.order.OrderChangeType
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.business.order.OrderUpdater
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.external.api.ShippingCarrier
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.tracking.FulfillOrderTapTarget
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Letters, digits and spaces only; the star lets an empty string match too.
 */
private const val TRACKING_VALID_CHARACTERS = "^[a-zA-Z0-9 ]*$"

@HiltViewModel
class FulfillOrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val schedulerProvider: SchedulerProvider,
    private val orderUpdater: OrderUpdater,
    private val refreshOrdersBridge: RefreshOrdersBridge,
    val productEventLogger: ProductEventLogger,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>() {

    private val logger = loggerFactory.create(this)

    private val _order = MutableLiveData<Order>()
    val order: LiveData<Order> get() = _order

    private val _message = SingleLiveEvent<TextRenderable>()
    val message: LiveData<TextRenderable> = _message

    private val _notifyInvalidTrackingNumber = SingleLiveEvent<Unit>()
    val notifyInvalidTrackingNumber: LiveData<Unit> = _notifyInvalidTrackingNumber

    private val _notifyNoCarrier = SingleLiveEvent<Unit>()
    val notifyNoCarrier: LiveData<Unit> = _notifyNoCarrier

    /**
     * Must run before any other action, since they all depend on the order it loads.
     */
    fun start(orderId: String) {
        getOrder(orderId = orderId)
    }

    private fun getOrder(orderId: String) {
        orderRepository.getOrderById(orderId)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .map { order -> order }
            .subscribe({ order ->
                    _order.value = order
                    // The fulfillment view event is logged once per successful lookup.
                    productEventLogger.order().onFulfillmentView(order.id, order.channelType)
                }, { e -> logger.error(e) { "Order lookup by id $orderId failed" } }
            )
            .addTo(this)
    }

    fun fulfillOrder(
        sendNotification: Boolean,
        trackingNumber: String,
        shippingCarrier: ShippingCarrier?,
        shippingCarrierCustomName: String
    ) {
        // Without a loaded order the call returns and raises no event at all.
        val order = _order.value ?: return

        // Custom carriers skip the tracking number character check
        if ((shippingCarrier == null ||
            shippingCarrier.value() != ShippingCarrier.CUSTOM.value()) &&
            !isTrackingNumberValid(trackingNumber)) {
            // A null carrier also goes through the character check, so "AB-12" with no carrier
            // raises this event, not the no-carrier one.
            _notifyInvalidTrackingNumber.value = Unit
            return
        }

        // Runs only after the character check, e.g. "123" with a null carrier lands here and
        // raises notifyNoCarrier.
        if (isShippingInfoValid(trackingNumber, shippingCarrier, shippingCarrierCustomName).not()) {
            _notifyNoCarrier.value = Unit
            return
        }

        // The custom name is passed along whatever carrier was chosen.
        orderUpdater.markOrderComplete(
            order,
            sendNotification,
            trackingNumber,
            shippingCarrier,
            shippingCarrierCustomName
        ).subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(this::onOrderFulfilled, this::onOrderFulfillmentFailed)
            .addTo(this)
    }

    fun onBarcodeScanned() {
        val order = _order.value ?: return

        productEventLogger.order().onBarcodeScanned(order.id, order.channelType)
    }

    fun onScanBarCodeTapped() {
        val order = _order.value ?: return

        productEventLogger.order().onFulfillmentItemTapped(
            order.id,
            order.channelType,
            FulfillOrderTapTarget.SCAN_BARCODE
        )
    }

    fun onTrackingNumberTapped() {
        val order = _order.value ?: return

        productEventLogger.order().onFulfillmentItemTapped(
            order.id,
            order.channelType,
            FulfillOrderTapTarget.TRACKING_NUMBER
        )
    }

    fun onCarrierTapped() {
        val order = _order.value ?: return

        productEventLogger.order().onFulfillmentItemTapped(
            order.id,
            order.channelType,
            FulfillOrderTapTarget.CARRIER
        )
    }

    fun onFulfillmentSettingEmailTweaked(send: Boolean) {
        val order = _order.value ?: return

        productEventLogger.order().onFulfillmentSettingEmailTweaked(
            order.id,
            order.channelType,
            send
        )
    }

    /**
     * Reached only from onOrderFulfilled, after the updater has succeeded.
     */
    private fun trackOnOrderStatusChanged() {
        val order = _order.value ?: return

        productEventLogger.order().onOrderStatusChanged(
            order.id,
            order.channelType,
            Status.COMPLETED,
            Status.PENDING
        )
    }

    private fun onOrderFulfilled() {
        trackOnOrderStatusChanged()

        // Subscribers of the relay receive FULFILL before this screen closes.
        refreshOrdersBridge.refreshAllOrdersBridgeRelay.accept(OrderChangeType.FULFILL)

        // Closing comes last, after the tracking event and the refresh signal have been sent.
        route { close() }
    }

    private fun onOrderFulfillmentFailed(throwable: Throwable) {
        // Falls back to an empty id in the log when no order is cached.
        val orderId = _order.value?.id ?: ""
        logger.error(throwable) { "Order fulfillment failed for order $orderId" }
        // Every failure, whatever its cause, is shown as the same no-connection message.
        _message.value = TextRenderable.StringRes(R.string.error_no_connection)
    }

    private fun isTrackingNumberValid(trackingNumber: String): Boolean {
        // matches needs the whole string to fit, so "1Z 99" and "" pass while "1Z-99" fails.
        return trackingNumber.matches(Regex(TRACKING_VALID_CHARACTERS))
    }

    private fun isShippingInfoValid(trackingNumber: String, shippingCarrier: ShippingCarrier?, shippingCarrierCustomName: String) : Boolean {
         // True only for the CUSTOM carrier whose custom name is blank or equals the CUSTOM
         // constant's own name.
         val isCarrierEmptyOrNull = shippingCarrier == ShippingCarrier.CUSTOM &&
                 (shippingCarrierCustomName.isBlank() || shippingCarrierCustomName == ShippingCarrier.CUSTOM.name)

        // An empty tracking number passes even with no carrier, but "   " is not empty, so it
        // still needs a carrier; "123" with CUSTOM and custom name "  " fails.
        return trackingNumber.isEmpty() || (shippingCarrier != null && !isCarrierEmptyOrNull)
    }
}
