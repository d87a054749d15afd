/*
 * Backs the order note composer: it checks that an order exists and saves a new note, reporting
 * results through the Otto bus, the permission bridge and the orders refresh relay rather than
 * through a view. createNote saves the note and pulls the order together. On success it pushes
 * ADD_NOTE onto the relay, posts the notes, and records tracking from the pulled order. Failures
 * become an OrderNoteCreatedErrorEvent carrying a string resource id, or a permission error. The
 * two nested event classes are what bus listeners receive.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.order.OrderChangeType;
import com.lorroza.android.commerce.business.order.OrderEventTrackingKt;
import com.lorroza.android.commerce.business.order.OrderNoteRepository;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.OrdersAction;
import com.lorroza.android.commerce.business.order.OrdersObjectType;
import com.lorroza.android.commerce.business.order.OrdersProductPage;
import com.lorroza.android.commerce.business.order.OrdersTrackingProperties;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.db.entities.OrderNoteEntity;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.otto.events.OrderNotFoundEvent;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.rxkotlin.Singles;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public final class OrderNoteComposerPresenter extends BasePresenter {
    private static final Logger LOG = new Logger(OrderNoteComposerPresenter.class);

    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final OrderRepository orderRepository;
    private final OrderNoteRepository orderNoteRepository;
    private final NetworkConnector networkConnector;
    private final EventTracker eventTracker;
    private final Bus bus;
    private final ProductEventLogger productEventLogger;
    private final RefreshOrdersBridge refreshOrdersBridge;

    @Inject
    public OrderNoteComposerPresenter(Bus bus, ApplicationPermissionErrorBridge permissionBridge,
      @IoThreaded Scheduler subscribeOnScheduler, @UiThreaded Scheduler observeOnScheduler,
      OrderRepository orderRepository, OrderNoteRepository orderNoteRepository,
      EventTracker eventTracker, NetworkConnector networkConnector,
      ProductEventLogger productEventLogger, RefreshOrdersBridge refreshOrdersBridge) {
        super(permissionBridge);
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.orderRepository = orderRepository;
        this.orderNoteRepository = orderNoteRepository;
        this.networkConnector = networkConnector;
        this.eventTracker = eventTracker;
        this.bus = bus;
        this.productEventLogger = productEventLogger;
        this.refreshOrdersBridge = refreshOrdersBridge;
    }

    /**
     * The success value is ignored; only failures matter. A NullPointerException from the fetch is
     * read as a missing order and posts OrderNotFoundEvent, and any other error goes to the
     * inherited responseError.
     */
    public void getOrder(String orderId) {
        addSubscription(
          orderRepository.fetchOrderById(orderId)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe(order -> {
            }, error -> {
                if (error instanceof NullPointerException) {
                    // no order found
                    bus.post(new OrderNotFoundEvent());
                } else {
                    responseError(error);
                }
            }));
    }

    public void createNote(String orderId, String noteText) {
        if (networkConnector.isConnected()) {

            // zip subscribes to both the addNote and pullOrder Singles and emits one Pair once
            // both succeed. If either fails, onNoteCreatedError receives that error and
            // onNoteCreated never runs.
            addSubscription(Singles.INSTANCE.zip(orderNoteRepository.addNote(orderId, noteText),
              orderRepository.pullOrder(orderId))
              .observeOn(observeOnScheduler)
              .subscribeOn(subscribeOnScheduler)
              .subscribe(this::onNoteCreated, this::onNoteCreatedError));
        } else {
            // Offline: neither repository is called, and listeners get the no-connection message
            // through the error event.
            sendErrorMessage(R.string.no_network_connection);
        }
    }

    /**
     * Splits the zipped result. The list from addNote goes to the relay-and-bus overload first,
     * then the order from pullOrder drives tracking and the product event log.
     */
    private void onNoteCreated(Pair<List<OrderNoteEntity>, Order> orderPair) {

        List<OrderNoteEntity> orderNoteList = orderPair.getFirst();
        Order updatedOrder = orderPair.getSecond();

        onNoteCreated(orderNoteList);
        trackCreateNote(updatedOrder);
        productEventLogger.order().onNoteCreated(updatedOrder.getChannelType(),
          updatedOrder.getStatus());
    }

    private void trackCreateNote(Order order) {
        OrdersTrackingProperties trackingProperties = OrderEventTrackingKt.toOrderTrackerViewModel(order);
        eventTracker.interact(ProductArea.ORDERS, OrdersProductPage.ORDER_NOTES,
          OrdersAction.CREATE, OrdersObjectType.NOTE, null,
          trackingProperties.getObjectIdentifier(), trackingProperties.getContentType());
    }

    /**
     * Pushes ADD_NOTE onto the refresh relay before posting the created event with the notes list.
     */
    private void onNoteCreated(List<OrderNoteEntity> orderNoteList) {
        refreshOrdersBridge.getRefreshAllOrdersBridgeRelay().accept(OrderChangeType.ADD_NOTE);
        bus.post(new OrderNoteCreatedEvent(orderNoteList));
    }

    /**
     * Auth errors post an error event with id 0 and then the auth permission error. API-permission
     * errors go only to the bridge, with no bus event. Any other error posts the saving-failed
     * message.
     */
    private void onNoteCreatedError(Throwable error) {
        if (error instanceof SquarespaceAuthException) {
            bus.post(new OrderNoteCreatedErrorEvent(0));
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if (error instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else {
            sendErrorMessage(R.string.order_note_saving_failed);
        }
    }

    private void sendErrorMessage(int messageResId) {
        bus.post(new OrderNoteCreatedErrorEvent(messageResId));
    }

    /**
     * Bus payload for a failed note save. errorMessageId is the string resource passed through
     * sendErrorMessage, or 0 on the auth path.
     */
    public static final class OrderNoteCreatedErrorEvent {
        public final int errorMessageId;

        public OrderNoteCreatedErrorEvent(int errorMessageId) {
            this.errorMessageId = errorMessageId;
        }
    }

    /**
     * Bus payload for a saved note, holding the list returned by addNote.
     */
    public static final class OrderNoteCreatedEvent {
        public final List<OrderNoteEntity> notes;

        public OrderNoteCreatedEvent(List<OrderNoteEntity> notes) {
            this.notes = notes;
        }
    }
}
