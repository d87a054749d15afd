/*
 * Drives the order fulfillment screen: it loads one order, lets the view mark it complete with
 * optional tracking details, and reports the outcome through the view, the Otto bus and a refresh
 * relay. activate must run first, because its success callback is the only place currentOrder is
 * set. completeOrder and the tap handlers return early while currentOrder is null. Completing an
 * order validates the tracking input, posts a progress event and records tracking; then, when
 * online, it runs the server update followed by a fresh pull of the order. Work is subscribed on
 * the IO scheduler and observed on the UI scheduler, and each subscription is registered through
 * addSubscription.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import android.text.TextUtils;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.order.OrderEventTrackingKt;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.OrderUpdater;
import com.lorroza.android.commerce.business.order.OrdersAction;
import com.lorroza.android.commerce.business.order.OrdersObjectType;
import com.lorroza.android.commerce.business.order.OrdersProductPage;
import com.lorroza.android.commerce.business.order.OrdersTrackingProperties;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.external.api.ShippingCarrier;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.Status;
import com.lorroza.android.commerce.otto.events.OrderUpdateFailedEvent;
import com.lorroza.android.commerce.otto.events.OrderUpdatedEvent;
import com.lorroza.android.commerce.otto.events.ShowProgressEvent;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.FulfillOrderTapTarget;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderCompleteView;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.squareup.otto.Bus;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;

public class OrderCompletePresenter extends BasePresenter<OrderCompleteView> implements
  MvpPresenter<OrderCompleteView> {

    /**
     * Matches only ASCII letters, digits and spaces, and because of the star it also matches the
     * empty string. For example "1Z 999 AA1" matches while "1Z-999" does not.
     */
    private static final String TRACKING_VALID_CHARACTERS = "^[a-zA-Z0-9 ]*$";

    private static final Logger LOG = new Logger("OrderCompletePresenter");

    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final OrderUpdater orderUpdater;
    private final OrderRepository orderRepository;
    private final NetworkConnector networkConnector;
    private final CommerceEventTracker tracker;
    private final Bus bus;
    private final EventTracker eventTracker;

    private final ProductEventLogger productEventLogger;
    private final RefreshOrdersBridge refreshOrdersBridge;

    /**
     * Order loaded by activate; null until that load succeeds, and it stays null if the load
     * fails, since the error path only logs.
     */
    private Order currentOrder;

    @Inject
    public OrderCompletePresenter(ApplicationPermissionErrorBridge permissionBridge, Bus bus,
      @IoThreaded Scheduler subscribeOnScheduler, @UiThreaded Scheduler observeOnScheduler,
      OrderUpdater orderUpdater, OrderRepository orderRepository, NetworkConnector networkConnector,
      CommerceEventTracker tracker, EventTracker eventTracker,
      ProductEventLogger productEventLogger, RefreshOrdersBridge refreshOrdersBridge) {
        super(permissionBridge);
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.orderUpdater = orderUpdater;
        this.orderRepository = orderRepository;
        this.networkConnector = networkConnector;
        this.tracker = tracker;
        this.eventTracker = eventTracker;
        this.bus = bus;
        this.productEventLogger = productEventLogger;
        this.refreshOrdersBridge = refreshOrdersBridge;
    }

    /**
     * Calls the base activate before subscribing. On success the order is cached, rendered and
     * logged as a fulfillment view, all on the UI scheduler.
     */
    public void activate(String orderId) {
        super.activate();

        addSubscription(orderRepository.getOrderById(orderId)
          .subscribeOn(subscribeOnScheduler)
          .observeOn(observeOnScheduler)
          .subscribe(currentOrder -> {
            this.currentOrder = currentOrder;
            getView().render(currentOrder);
            productEventLogger.order().onFulfillmentView(currentOrder.getId(),
              currentOrder.getChannelType());
          }, error -> {
            // A failed load is only logged, so the view gets no callback, and the null
            // currentOrder makes completeOrder and the tap handlers return early.
            LOG.error("GetOrderById error:", error);
          }));
    }

    public void completeOrder(boolean sendNotification, String trackingNumber,
      ShippingCarrier shippingCarrier, String shippingCarrierCustomName) {
        if (currentOrder == null) {
            return;
        }

        // Tracking number characters are only validated for non-custom carriers
        if ((shippingCarrier == null || !shippingCarrier.value().equals(
          ShippingCarrier.CUSTOM.value())) && !isTrackingNumberValid(trackingNumber)) {
            // Reached when the carrier is null or not custom and the tracking number has a
            // character other than a letter, digit or space, such as a hyphen. A null carrier
            // counts as non-custom here, so its tracking number is still checked.
            getView().showInvalidTrackingNumberDialog();
            return;
        }
        // Runs after the character test, so a custom carrier goes straight to this carrier check.
        if (!isShippingInfoValid(trackingNumber, shippingCarrier, shippingCarrierCustomName)) {
            getView().showNoCarrierDialog();
            return;
        }

        // Progress and tracking happen before the connectivity check. An offline attempt therefore
        // still records a fulfil interaction, then gets OrderUpdateFailedEvent instead of a
        // result.
        bus.post(new ShowProgressEvent());

        trackCompleteOrder(currentOrder);
        if (networkConnector.isConnected()) {
            Completable completeOrderCompletable =
              orderUpdater.markOrderComplete(currentOrder, sendNotification, trackingNumber,
                shippingCarrier, shippingCarrierCustomName);

            // andThen subscribes to this Single only after markOrderComplete completes. The pulled
            // order therefore reflects the completion, and a failed update skips the pull and goes
            // straight to onOrderUpdateFailed.
            Single<Order> updatedOrder = orderRepository.pullOrder(currentOrder.getId());

            addSubscription(completeOrderCompletable.andThen(updatedOrder)
              .subscribeOn(subscribeOnScheduler)
              .observeOn(observeOnScheduler)
              .subscribe(this::onOrderMarkedComplete, this::onOrderUpdateFailed));
        } else {
            // Offline path: no server call is made, and the failure event carries the no-network
            // message resource.
            bus.post(new OrderUpdateFailedEvent(R.string.no_network_for_this_operation));
        }
    }

    /**
     * Whole-string match against TRACKING_VALID_CHARACTERS, so an empty tracking number passes.
     */
    private boolean isTrackingNumberValid(String trackingNumber) {
        return trackingNumber.matches(TRACKING_VALID_CHARACTERS);
    }

    /**
     * Returns true when there is no tracking number at all, or when a carrier is chosen and it is
     * not an empty custom carrier. Example: tracking "ABC" with a null carrier gives false and the
     * no-carrier dialog, while tracking "" with a null carrier gives true.
     */
    private boolean isShippingInfoValid(String trackingNumber, ShippingCarrier shippingCarrier,
      String shippingCarrierCustomName) {
        // A custom carrier whose name is blank or still equals the CUSTOM default counts as no
        // carrier chosen.
        boolean isCarrierEmpty =
          shippingCarrier == ShippingCarrier.CUSTOM && (shippingCarrierCustomName.trim().isEmpty()
            || shippingCarrierCustomName.equals(ShippingCarrier.CUSTOM.getName()));

        // Example: a CUSTOM carrier whose custom name is "   " makes isCarrierEmpty true, so any
        // non-empty tracking number fails this check.
        return TextUtils.isEmpty(trackingNumber) || (shippingCarrier != null && !isCarrierEmpty);
    }

    /**
     * Receives the order pulled after completion. The message needs an attached view, but the bus
     * event and the refresh relay fire even after the view is gone.
     */
    private void onOrderMarkedComplete(Order completedOrder) {
        if (isViewAttached()) {
            getView().showOrderCompleteMessage(R.string.order_fulfilled_message,
              completedOrder.getNumber());
        }
        bus.post(new OrderUpdatedEvent());
        // Pushes a plain Object onto the relay, whereas the note presenter's success path pushes
        // an OrderChangeType.
        refreshOrdersBridge.getRefreshAllOrdersBridgeRelay().accept(new Object());
    }

    /**
     * Sends auth and API-permission failures to the permission bridge inherited from
     * BasePresenter, and any other error to a generic server-error event on the bus. The
     * FulfillmentFailure view is recorded in all three cases.
     */
    private void onOrderUpdateFailed(Throwable error) {
        // Send permission errors via the PermissionBridge
        if (error instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if (error instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else {
            bus.post(new OrderUpdateFailedEvent(R.string.sqsp_server_error_message));
        }

        tracker.recordView("FulfillmentFailure");
    }

    /**
     * Logs a status change carrying COMPLETED and PENDING for the order's channel, then an ORDERS
     * fulfil interaction built from the order's tracking properties.
     */
    private void trackCompleteOrder(Order order) {
        productEventLogger.order().onStatusChanged(order.getChannelType(), Status.COMPLETED,
          Status.PENDING);

        OrdersTrackingProperties trackingProperties = OrderEventTrackingKt.toOrderTrackerViewModel(order);
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_FULFILLMENT,
          OrdersAction.FULFILL, OrdersObjectType.ORDER, null,
          trackingProperties.getObjectIdentifier(), trackingProperties.getContentType());
    }

    /**
     * Uses the order passed in rather than currentOrder, so it works before activate's load
     * finishes, as long as the caller passes a non-null order.
     */
    public void onSendShipmentNotificationChecked(Order order, boolean checked) {
        productEventLogger.order().onFulfillmentSettingEmailTweaked(order.getId(),
          order.getChannelType(), checked);
    }

    /**
     * No-op until activate has loaded an order; the carrier and tracking-number handlers below use
     * the same guard.
     */
    public void onScanBarcodeClicked() {
        if (currentOrder == null) return;
        productEventLogger.order().onFulfillmentItemTapped(currentOrder.getId(),
          currentOrder.getChannelType(), FulfillOrderTapTarget.SCAN_BARCODE);
    }

    public void onSpinnerClicked() {
        if (currentOrder == null) return;
        productEventLogger.order().onFulfillmentItemTapped(currentOrder.getId(),
          currentOrder.getChannelType(), FulfillOrderTapTarget.CARRIER);
    }

    public void onTrackingNumberClicked() {
        if (currentOrder == null) return;
        productEventLogger.order().onFulfillmentItemTapped(currentOrder.getId(),
          currentOrder.getChannelType(), FulfillOrderTapTarget.TRACKING_NUMBER);
    }
}
