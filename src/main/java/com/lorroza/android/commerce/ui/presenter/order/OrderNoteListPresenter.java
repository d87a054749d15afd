/*
 * Presents an order's notes: it loads the order to render its note list, deletes single notes, and
 * reports outcomes to an attached view. Each request runs its repository stream on the
 * IO-qualified scheduler, delivers results on the UI-qualified scheduler and is registered through
 * addSubscription from BasePresenter. Results reach the view only while one is attached.
 * Permission errors still go to the permission bridge, and a successful delete is still broadcast
 * on the order-refresh relay, whether or not a view is attached.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.order.OrderChangeType;
import com.lorroza.android.commerce.business.order.OrderEventTrackingKt;
import com.lorroza.android.commerce.business.order.OrderNoteRepository;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.OrdersObjectType;
import com.lorroza.android.commerce.business.order.OrdersProductPage;
import com.lorroza.android.commerce.business.order.OrdersTrackingProperties;
import com.lorroza.android.commerce.common.note.conversion.NoteMapper;
import com.lorroza.android.commerce.common.note.viewmodel.NotesViewModel;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderNoteListView;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public final class OrderNoteListPresenter extends BasePresenter<OrderNoteListView>
        implements MvpPresenter<OrderNoteListView> {

    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final OrderRepository orderRepository;
    private final OrderNoteRepository orderNoteRepository;
    private final NetworkConnector networkConnector;
    private final NoteMapper noteMapper;
    private final EventTracker eventTracker;
    private final RefreshOrdersBridge refreshOrdersBridge;

    @Inject
    public OrderNoteListPresenter(
            ApplicationPermissionErrorBridge permissionBridge,
            @IoThreaded Scheduler subscribeOnScheduler,
            @UiThreaded Scheduler observeOnScheduler,
            OrderRepository orderRepository,
            OrderNoteRepository orderNoteRepository,
            NetworkConnector networkConnector,
            NoteMapper noteMapper,
            EventTracker eventTracker,
            RefreshOrdersBridge refreshOrdersBridge) {

        super(permissionBridge);
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.orderRepository = orderRepository;
        this.orderNoteRepository = orderNoteRepository;
        this.networkConnector = networkConnector;
        this.noteMapper = noteMapper;
        this.eventTracker = eventTracker;
        this.refreshOrdersBridge = refreshOrdersBridge;
    }

    /**
     * Fetches the order by id and hands it to onOrderFetched. Failures go to responseError, which
     * is inherited from BasePresenter.
     */
    public void getOrder(final String orderId) {
        // Placing subscribeOn after observeOn still moves the repository work onto the IO
        // scheduler, since subscribeOn acts on the subscription upstream, while observeOn moves
        // the callbacks onto the UI scheduler.
        addSubscription(orderRepository.fetchOrderById(orderId)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribe(OrderNoteListPresenter.this::onOrderFetched, this::responseError));
    }

    /**
     * Deletes a note only when the network is connected. Offline, no request is made and an
     * attached view gets the delete-failed message at once, while a detached view gets nothing.
     */
    public void deleteNote(final String orderId, final String noteId, final int position) {
        if (networkConnector.isConnected()) {
            addSubscription(orderNoteRepository.deleteNote(orderId, noteId)
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler)
                    .subscribe(this::onNoteDeleted, this::onNoteDeleteError));
        } else if (isViewAttached()) {
            getView().showErrorMessage(R.string.order_note_deleting_failed);
        }
    }

    /**
     * Maps the order's notes into a view model for rendering, then records a view event. Both
     * steps are skipped when the view has gone, so the event is tracked only for a screen that
     * displayed the list.
     */
    private void onOrderFetched(final Order order) {
        if (isViewAttached()) {
            final NotesViewModel model = noteMapper.toNotesViewModel(order.getNotes());
            getView().renderOrderNotes(model);
            trackViewNoteList(order);
        }
    }

    /**
     * Auth failures and API permission failures go to the permission bridge even with no view
     * attached. Any other error shows the same delete-failed message used in the offline case.
     */
    private void onNoteDeleteError(final Throwable throwable) {
        if (throwable instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if (throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else if (isViewAttached()) {
            getView().showErrorMessage(R.string.order_note_deleting_failed);
        }
    }

    /**
     * Broadcasts REMOVE_NOTE before checking the view, so listeners on the refresh relay learn of
     * the removal even if this view has been detached. The view then drops the note and shows the
     * success text.
     */
    private void onNoteDeleted() {
        refreshOrdersBridge.getRefreshAllOrdersBridgeRelay().accept(OrderChangeType.REMOVE_NOTE);
        
        if (isViewAttached()) {
            getView().removeNote(R.string.order_note_delete_success);
        }
    }

    /**
     * Derives tracking properties from the order and logs a screen view of the notes page with the
     * order's object identifier and content type; the fourth argument is left null.
     */
    private void trackViewNoteList(Order order) {
        final OrdersTrackingProperties orderTrackerViewModel = OrderEventTrackingKt.toOrderTrackerViewModel(order);

        eventTracker.view(
                ProductArea.ORDERS,
                OrdersProductPage.ORDER_NOTES,
                OrdersObjectType.SCREEN,
                null,
                orderTrackerViewModel.getObjectIdentifier(),
                orderTrackerViewModel.getContentType()
        );
    }
}
