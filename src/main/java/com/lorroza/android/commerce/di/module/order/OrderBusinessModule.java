/*
 * A Dagger module that builds the OrderSearchPuller by wrapping the injected OrderRepository in an
 * OrderSearchPullerImpl.
 */
package com.lorroza.android.commerce.di.module.order;

import com.lorroza.android.commerce.business.OrderSearchPuller;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.search.OrderSearchPullerImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class OrderBusinessModule {

  @Provides
  @Singleton
  static OrderSearchPuller provideOrderSearchPuller(OrderRepository orderRepository) {
    return new OrderSearchPullerImpl(orderRepository);
  }
}
