/*
 * Creates OrderPaymentMethodFactory objects, each given a StringResolver. The resolver comes from
 * the Provider stored when create() or the constructor ran. get() pulls one resolver per call and
 * hands it to newInstance(), which builds the object. newInstance() can also be called directly
 * with a resolver to skip the Provider.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPaymentMethodFactory_Factory implements Factory<OrderPaymentMethodFactory> {
  private final Provider<StringResolver> stringResolverProvider;

  public OrderPaymentMethodFactory_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public OrderPaymentMethodFactory get() {
    // A resolver is taken from the Provider on every get(), so whether two results share one
    // resolver depends on how that Provider is scoped.
    return newInstance(stringResolverProvider.get());
  }

  public static OrderPaymentMethodFactory_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new OrderPaymentMethodFactory_Factory(stringResolverProvider);
  }

  public static OrderPaymentMethodFactory newInstance(StringResolver stringResolver) {
    return new OrderPaymentMethodFactory(stringResolver);
  }
}
