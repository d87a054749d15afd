/*
 * Presenter that checks connectivity, fetches the most recent pending order and sends the user to
 * that order's details, or else closes the screen. The view only receives showProgress. After
 * that, each outcome goes through the Router, or through the permission bridge from BasePresenter
 * for auth and API permission failures. The fetch is subscribed on the IO-qualified scheduler and
 * observed on the UI-qualified one, so both callbacks make their navigation calls on the UI
 * thread.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.exception.NoPendingOrdersFoundException;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.core.util.TransitionType;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.view.presenter.order.LastPendingOrderView;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public class LastPendingOrderPresenter extends BasePresenter<LastPendingOrderView> {
    private static final Logger LOG = new Logger(LastPendingOrderPresenter.class);

    /**
     * Scheduler the repository call is subscribed on. The IoThreaded qualifier on the constructor
     * parameter is what keeps the fetch off the UI thread.
     */
    private final Scheduler subscribeOnScheduler;
    /**
     * Scheduler the success and error callbacks are delivered on. The UiThreaded qualifier keeps
     * router and bridge calls on the UI thread.
     */
    private final Scheduler observeOnScheduler;
    private final OrderRepository orderRepository;
    private final Router router;
    private final NetworkConnector networkConnector;

    /**
     * The constructor is protected but still reachable from the Dagger factory, which sits in the
     * same package. The permission bridge is handed to the superclass, and the error handler below
     * reads it back as permissionBridge.
     */
    @Inject protected LastPendingOrderPresenter(ApplicationPermissionErrorBridge permissionBridge,
                                                @IoThreaded Scheduler subscribeOnScheduler,
                                                @UiThreaded Scheduler observeOnScheduler,
                                                OrderRepository orderRepository,
                                                Router router,
                                                NetworkConnector networkConnector) {
        super(permissionBridge);
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.orderRepository = orderRepository;
        this.router = router;
        this.networkConnector = networkConnector;
    }

    /**
     * When offline, the screen closes at once and no request is made. When online, progress is
     * shown before subscribing, so it is already visible when the fetch starts. The subscription
     * is handed to addSubscription, and its result reaches one of the two callbacks below.
     */
    public void pullLastPendingOrder() {
        if (networkConnector.isConnected()) {
            getView().showProgress();
            addSubscription(
                    orderRepository.pullLastPendingOrder()
                            .subscribeOn(subscribeOnScheduler)
                            .observeOn(observeOnScheduler)
                            .subscribe(this::onLastPendingOrderPulled,
                                    this::onLastPendingOrderPullingFailed));
        } else {
            router.close();
        }
    }

    /**
     * Only the order's id is used: it opens the details screen with TransitionType.NONE, meaning
     * no transition animation.
     */
    private void onLastPendingOrderPulled(final Order order) {
        router.showOrderDetailsLegacy(order.getId(), TransitionType.NONE);
    }

    /**
     * An empty result arrives as NoPendingOrdersFoundException and closes the screen, like the
     * offline case. Auth and API permission failures go to the shared permission bridge. Errors of
     * any other type also close the screen.
     */
    private void onLastPendingOrderPullingFailed(final Throwable throwable) {
        if (throwable instanceof NoPendingOrdersFoundException) {
            router.close();
        } else if (throwable instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if (throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else {
            router.close();
        }
    }
}
