/*
 * Dagger factory for OrderPaginationTypeCalculator: it holds a provider for OrderDao and builds
 * the calculator from it.
 */
package com.lorroza.android.commerce.business.order;

import com.lorroza.android.commerce.db.dao.OrderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPaginationTypeCalculator_Factory implements Factory<OrderPaginationTypeCalculator> {
  private final Provider<OrderDao> orderDaoProvider;

  public OrderPaginationTypeCalculator_Factory(Provider<OrderDao> orderDaoProvider) {
    this.orderDaoProvider = orderDaoProvider;
  }

  @Override
  public OrderPaginationTypeCalculator get() {
    // Resolves the DAO from its provider and constructs a new calculator on each call.
    return newInstance(orderDaoProvider.get());
  }

  public static OrderPaginationTypeCalculator_Factory create(
      Provider<OrderDao> orderDaoProvider) {
    return new OrderPaginationTypeCalculator_Factory(orderDaoProvider);
  }

  /**
   * Lets callers that already hold a DAO build the calculator without going through a provider.
   */
  public static OrderPaginationTypeCalculator newInstance(OrderDao orderDao) {
    return new OrderPaginationTypeCalculator(orderDao);
  }
}
