/*
 * Shows and prints an order's invoice. pullOrderHtml loads invoice HTML for the view, showing it
 * and hiding the loading view on success, and routes auth and API permission failures to the
 * permission bridge. printOrderHtml loads the order only to record a print event. Once that load
 * ends, whatever the outcome, it starts printing the given adapter. Both streams do their
 * repository work on the IO-qualified scheduler and deliver results on the UI-qualified scheduler.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import android.print.PrintDocumentAdapter;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.Printer;
import com.lorroza.android.commerce.business.order.OrderEventTrackingKt;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.OrdersAction;
import com.lorroza.android.commerce.business.order.OrdersObjectType;
import com.lorroza.android.commerce.business.order.OrdersProductPage;
import com.lorroza.android.commerce.business.order.OrdersTrackingProperties;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderPrintView;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public final class OrderPrintPresenter extends BasePresenter<OrderPrintView> implements MvpPresenter<OrderPrintView> {

    /**
     * Shared by all instances; used only to log failures of the order load during printing.
     */
    private static final Logger LOG = new Logger(OrderPrintPresenter.class);

    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final OrderRepository orderRepository;
    private final EventTracker eventTracker;
    private final Printer printer;

    @Inject
    public OrderPrintPresenter(
            ApplicationPermissionErrorBridge permissionBridge,
            @IoThreaded Scheduler subscribeOnScheduler,
            @UiThreaded Scheduler observeOnScheduler,
            OrderRepository orderRepository,
            EventTracker eventTracker,
            Printer printer) {
        super(permissionBridge);
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.orderRepository = orderRepository;
        this.eventTracker = eventTracker;
        this.printer = printer;
    }

    public void pullOrderHtml(String orderId) {
        addSubscription(orderRepository.pullOrderHtml(orderId)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribe(this::onOrderHtmlFetched, this::onOrderHtmlFetchError));
    }

    /**
     * doFinally runs when the fetch succeeds, fails or is disposed, so a failed order load still
     * prints; the order itself is used only for tracking. For success and error, doFinally sits
     * after observeOn, so it runs on the UI-qualified scheduler.
     */
    public void printOrderHtml(PrintDocumentAdapter printDocumentAdapter, String orderId) {
        addSubscription(orderRepository.pullOrder(orderId)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .doFinally(() -> printer.print(printDocumentAdapter))
                .subscribe(this::trackPrint, this::onOrderFetchError));
    }

    /**
     * Shows the invoice before hiding the loading view. Nothing happens if the view has gone.
     */
    private void onOrderHtmlFetched(final String html) {
        if (isViewAttached()) {
            final OrderPrintView view = getView();
            view.showInvoice(html);
            view.hideLoadingView();
        }
    }

    /**
     * Auth failures first hide the loading view, if a view is attached, and then notify the
     * bridge. API permission failures go straight to the bridge. Other errors show the generic
     * server error message to an attached view.
     */
    private void onOrderHtmlFetchError(final Throwable throwable) {
        if (throwable instanceof SquarespaceAuthException) {
            if (isViewAttached()) {
                getView().hideLoadingView();
            }
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if (throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else if (isViewAttached()) {
            getView().showErrorMessage(R.string.sqsp_server_error_message);
        }
    }

    /**
     * Logs a print interaction on the order-details invoice, with the order's identifier and
     * content type taken from its tracking properties and the fifth argument left null.
     */
    private void trackPrint(final Order order) {
        final OrdersTrackingProperties orderTrackerViewModel = OrderEventTrackingKt.toOrderTrackerViewModel(order);
        eventTracker.interact(
                ProductArea.ORDERS,
                OrdersProductPage.ORDER_DETAILS,
                OrdersAction.PRINT,
                OrdersObjectType.INVOICE,
                null,
                orderTrackerViewModel.getObjectIdentifier(),
                orderTrackerViewModel.getContentType()
        );
    }

    /**
     * Only logs the failure; printing still proceeds through doFinally in printOrderHtml.
     */
    private void onOrderFetchError(final Throwable throwable) {
        LOG.error("Order pull error: ", throwable);
    }
}
