package com.lorroza.android.commerce.ui.view.presenter.order;

import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.ui.view.presenter.MvpView;

/**
 * Simple rendering contract for the Order Activity.
 */
public interface OrderActivityView extends MvpView {

  /**
   * Receives the fetched order so the activity can render it.
   */
  void renderFetchedOrder(Order order);

}
