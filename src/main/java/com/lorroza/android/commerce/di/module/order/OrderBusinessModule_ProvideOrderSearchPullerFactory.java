/*
 * Gives Dagger an OrderSearchPuller by taking an OrderRepository from its provider and passing it
 * to the static OrderBusinessModule.provideOrderSearchPuller. The module method is static, so the
 * factory holds no module instance, only the repository provider.
 */
package com.lorroza.android.commerce.di.module.order;

import com.lorroza.android.commerce.business.OrderSearchPuller;
import com.lorroza.android.commerce.business.order.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderBusinessModule_ProvideOrderSearchPullerFactory implements Factory<OrderSearchPuller> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderBusinessModule_ProvideOrderSearchPullerFactory(
      Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderSearchPuller get() {
    // Each call builds a fresh OrderSearchPullerImpl, because the module uses new. Any
    // single-instance behaviour has to come from the scope, not from this class.
    return provideOrderSearchPuller(orderRepositoryProvider.get());
  }

  public static OrderBusinessModule_ProvideOrderSearchPullerFactory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderBusinessModule_ProvideOrderSearchPullerFactory(orderRepositoryProvider);
  }

  public static OrderSearchPuller provideOrderSearchPuller(OrderRepository orderRepository) {
    // A null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OrderBusinessModule.provideOrderSearchPuller(orderRepository));
  }
}
