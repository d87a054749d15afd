/*
 * Builds OrderPaymentSummaryFactory objects that depend on a StringResolver. create() returns a
 * new wrapper around the given Provider rather than a shared instance. get() pulls a resolver from
 * it at call time and constructs a new object through newInstance(). newInstance() takes the
 * resolver directly for callers that already hold one.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPaymentSummaryFactory_Factory implements Factory<OrderPaymentSummaryFactory> {
  private final Provider<StringResolver> stringResolverProvider;

  public OrderPaymentSummaryFactory_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public OrderPaymentSummaryFactory get() {
    // Deferring get() on the Provider to this point means no resolver is requested until an
    // OrderPaymentSummaryFactory is actually needed.
    return newInstance(stringResolverProvider.get());
  }

  public static OrderPaymentSummaryFactory_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new OrderPaymentSummaryFactory_Factory(stringResolverProvider);
  }

  public static OrderPaymentSummaryFactory newInstance(StringResolver stringResolver) {
    return new OrderPaymentSummaryFactory(stringResolver);
  }
}
