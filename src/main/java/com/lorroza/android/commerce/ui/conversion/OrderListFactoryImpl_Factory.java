/*
 * Dagger factory for OrderListFactoryImpl, the widest constructor in this package, taking six
 * dependencies. Four of the dependency types, OrderDateHelper, PurchaseTypeHelper,
 * OrderListProductBubbleHelper and OrderCustomerNameHelper, have factories of the same pattern in
 * this package, so their providers can be filled by those. create records all six providers, get
 * resolves each one and passes the results to newInstance, and newInstance calls the constructor.
 * The argument order is fixed and must match the constructor exactly in all three places.
 */
package com.lorroza.android.commerce.ui.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListFactoryImpl_Factory implements Factory<OrderListFactoryImpl> {
  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Supplies the date helper, which itself depends on a StringResolver.
   */
  private final Provider<OrderDateHelper> orderDateHelperProvider;

  /**
   * Supplies the purchase type helper, which, like this factory, also takes a StringResolver and a
   * FeatureClient.
   */
  private final Provider<PurchaseTypeHelper> purchaseTypeHelperProvider;

  /**
   * Supplies the bubble helper, which has no dependencies of its own.
   */
  private final Provider<OrderListProductBubbleHelper> orderListProductBubbleHelperProvider;

  private final Provider<OrderCustomerNameHelper> customerNameHelperProvider;

  /**
   * Supplies the FeatureClient passed last to the constructor.
   */
  private final Provider<FeatureClient> featureClientProvider;

  public OrderListFactoryImpl_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<OrderDateHelper> orderDateHelperProvider,
      Provider<PurchaseTypeHelper> purchaseTypeHelperProvider,
      Provider<OrderListProductBubbleHelper> orderListProductBubbleHelperProvider,
      Provider<OrderCustomerNameHelper> customerNameHelperProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.orderDateHelperProvider = orderDateHelperProvider;
    this.purchaseTypeHelperProvider = purchaseTypeHelperProvider;
    this.orderListProductBubbleHelperProvider = orderListProductBubbleHelperProvider;
    this.customerNameHelperProvider = customerNameHelperProvider;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public OrderListFactoryImpl get() {
    // All six providers are resolved on every call, in constructor order, and a new
    // OrderListFactoryImpl is returned. Any provider that builds its value freshly, for example an
    // unscoped helper factory, yields new helper instances for each OrderListFactoryImpl.
    return newInstance(stringResolverProvider.get(), orderDateHelperProvider.get(), purchaseTypeHelperProvider.get(), orderListProductBubbleHelperProvider.get(), customerNameHelperProvider.get(), featureClientProvider.get());
  }

  public static OrderListFactoryImpl_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<OrderDateHelper> orderDateHelperProvider,
      Provider<PurchaseTypeHelper> purchaseTypeHelperProvider,
      Provider<OrderListProductBubbleHelper> orderListProductBubbleHelperProvider,
      Provider<OrderCustomerNameHelper> customerNameHelperProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new OrderListFactoryImpl_Factory(stringResolverProvider, orderDateHelperProvider, purchaseTypeHelperProvider, orderListProductBubbleHelperProvider, customerNameHelperProvider, featureClientProvider);
  }

  /**
   * Because several parameters share no type relation, swapping two arguments of the same type
   * would still compile. Only stringResolver and featureClient have types that could collide with
   * other factories' inputs.
   */
  public static OrderListFactoryImpl newInstance(StringResolver stringResolver,
      OrderDateHelper orderDateHelper, PurchaseTypeHelper purchaseTypeHelper,
      OrderListProductBubbleHelper orderListProductBubbleHelper,
      OrderCustomerNameHelper customerNameHelper, FeatureClient featureClient) {
    return new OrderListFactoryImpl(stringResolver, orderDateHelper, purchaseTypeHelper, orderListProductBubbleHelper, customerNameHelper, featureClient);
  }
}
