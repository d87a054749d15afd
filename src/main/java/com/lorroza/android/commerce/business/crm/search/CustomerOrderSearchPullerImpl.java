/*
 * Serves a customer order search by passing the query and pager straight to the order repository's
 * customer order search, which yields a single asynchronous page of orders.
 */
package com.lorroza.android.commerce.business.crm.search;

import com.lorroza.android.commerce.business.OrderSearchPuller;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.squarespaceapi.RangePager;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import io.reactivex.Single;

public class CustomerOrderSearchPullerImpl implements OrderSearchPuller {
  private final OrderRepository orderRepository;

  public CustomerOrderSearchPullerImpl(OrderRepository orderRepository) {
    this.orderRepository = orderRepository;
  }

  @Override
  public Single<PageResponse<Order>> searchOrders(String query, RangePager pager, int offset) {
    // Paging follows the given RangePager alone.
    return orderRepository.searchCustomerOrders(query, pager);
  }
}
