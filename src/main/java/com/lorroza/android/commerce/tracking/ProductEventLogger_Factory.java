/*
 * Builds ProductEventLogger instances for dependency injection. get() asks the held provider for
 * an OrderEventLogger on every call and passes it to newInstance, so each call yields a new
 * logger. create wraps a provider into a factory.
 */
package com.lorroza.android.commerce.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductEventLogger_Factory implements Factory<ProductEventLogger> {
  private final Provider<OrderEventLogger> orderEventLoggerProvider;

  public ProductEventLogger_Factory(Provider<OrderEventLogger> orderEventLoggerProvider) {
    this.orderEventLoggerProvider = orderEventLoggerProvider;
  }

  @Override
  public ProductEventLogger get() {
    return newInstance(orderEventLoggerProvider.get());
  }

  public static ProductEventLogger_Factory create(
      Provider<OrderEventLogger> orderEventLoggerProvider) {
    return new ProductEventLogger_Factory(orderEventLoggerProvider);
  }

  public static ProductEventLogger newInstance(OrderEventLogger orderEventLogger) {
    return new ProductEventLogger(orderEventLogger);
  }
}
