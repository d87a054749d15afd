/*
 * Sets out the order-search presenter contract. A view attaches through MvpPresenter, and there
 * are two loading entry points: one local, and one remote that takes a search string, a pager and
 * a page offset.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.presenter.ScopedPresenter;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderSearchView;
import com.lorroza.android.squarespaceapi.RangePager;

public interface OrderSearchPresenter extends ScopedPresenter, MvpPresenter<OrderSearchView> {
  void getLocalSearchOrders();

  void getRemoteSearchOrders(String searchString, RangePager rangePager, int offset);
}
