/*
 * Callbacks for the order search screen: show a local list model or a remote page of orders, a
 * no-results state, and separate full-screen and footer progress indicators.
 */
package com.lorroza.android.commerce.ui.view.presenter.order;

import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.ui.view.presenter.MvpView;
import com.lorroza.android.commerce.ui.viewmodel.order.OrdersListViewModel;
import com.lorroza.android.squarespaceapi.model.PageResponse;

public interface OrderSearchView extends MvpView {

    void showOrders(OrdersListViewModel ordersListViewModel);

    void showProgressView();

    void hideProgressView();

    void showFooterProgressView();

    void hideFooterProgressView();

    void showRemoteSearchedOrders(PageResponse<Order> orderPageResponse);

    void showNoResults();
}
