/*
 * Presenter that fetches one order by id and hands it to the view if one is attached, plus a
 * helper that reorders an order's history entries newest first. The fetch is subscribed on the IO
 * scheduler and delivered on the UI scheduler. Failures are only logged, so the view gets no
 * callback on error.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.presenter.SubscribingPresenter;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderActivityView;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.Scheduler;

import java.util.Collections;

import javax.inject.Inject;

public final class OrderActivityPresenter extends SubscribingPresenter<OrderActivityView> implements MvpPresenter<OrderActivityView> {
    private final static Logger LOG = new Logger(OrderActivityPresenter.class);

    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final OrderRepository orderRepository;

    @Inject
    public OrderActivityPresenter(@IoThreaded Scheduler subscribeOnScheduler,
                                  @UiThreaded Scheduler observeOnScheduler,
                                  OrderRepository orderRepository) {
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.orderRepository = orderRepository;
    }

    /**
     * Placing observeOn before subscribeOn does not change the threading. subscribeOn affects the
     * source wherever it sits in the chain, so the fetch still runs on IO and the callbacks still
     * run on UI.
     */
    public void getOrder(String orderId) {
        addSubscription(orderRepository.fetchOrderById(orderId)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribe(this::onOrderFetched, this::onOrderError)
        );
    }

    private void onOrderError(Throwable throwable) {
        LOG.error("Error when fetching order", throwable);
    }

    /**
     * Sorts, in place, the list that getHistories returns, by descending timestamp. For timestamps
     * 1, 3, 2 the result is 3, 2, 1.
     */
    public void sortByOrderHistory(Order order) {
        Collections.sort(order.getHistories(), ((history1, history2) ->
                history2.getTimestamp().compareTo(
                        history1.getTimestamp())));
    }

    /**
     * The view can detach while the fetch is in flight. In that case rendering is skipped and the
     * fetched order is dropped.
     */
    private void onOrderFetched(Order order) {
        if (isViewAttached()) {
            getView().renderFetchedOrder(order);
        }
    }
}
