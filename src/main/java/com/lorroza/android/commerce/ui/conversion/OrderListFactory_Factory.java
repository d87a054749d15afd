/*
 * Builds an order list factory from a string resolver, four helpers for dates, purchase types,
 * product bubbles and customer names, and a cell redesign flag, each taken from its own Dagger
 * provider. get draws a value from every provider on each call and forwards them to newInstance,
 * which calls the constructor. create only wraps the providers, so nothing is fetched until get
 * runs.
 */
package com.lorroza.android.commerce.ui.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListFactory_Factory implements Factory<OrderListFactory> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<OrderDateHelper> orderDateHelperProvider;

  private final Provider<PurchaseTypeHelper> purchaseTypeHelperProvider;

  private final Provider<OrderListProductBubbleHelper> orderListProductBubbleHelperProvider;

  // The field name differs from its type name; it feeds the customer name helper, which is the
  // fifth argument.
  private final Provider<OrderCustomerNameHelper> customerNameHelperProvider;

  // Boxed here and unboxed when passed to newInstance's boolean parameter, so a null from this
  // provider throws during get.
  private final Provider<Boolean> cellRedesignEnabledProvider;

  public OrderListFactory_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<OrderDateHelper> orderDateHelperProvider,
      Provider<PurchaseTypeHelper> purchaseTypeHelperProvider,
      Provider<OrderListProductBubbleHelper> orderListProductBubbleHelperProvider,
      Provider<OrderCustomerNameHelper> customerNameHelperProvider,
      Provider<Boolean> cellRedesignEnabledProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.orderDateHelperProvider = orderDateHelperProvider;
    this.purchaseTypeHelperProvider = purchaseTypeHelperProvider;
    this.orderListProductBubbleHelperProvider = orderListProductBubbleHelperProvider;
    this.customerNameHelperProvider = customerNameHelperProvider;
    this.cellRedesignEnabledProvider = cellRedesignEnabledProvider;
  }

  @Override
  public OrderListFactory get() {
    // Providers are read left to right in constructor order, and a provider that throws ends
    // construction with no factory returned.
    return newInstance(stringResolverProvider.get(), orderDateHelperProvider.get(), purchaseTypeHelperProvider.get(), orderListProductBubbleHelperProvider.get(), customerNameHelperProvider.get(), cellRedesignEnabledProvider.get());
  }

  public static OrderListFactory_Factory create(Provider<StringResolver> stringResolverProvider,
      Provider<OrderDateHelper> orderDateHelperProvider,
      Provider<PurchaseTypeHelper> purchaseTypeHelperProvider,
      Provider<OrderListProductBubbleHelper> orderListProductBubbleHelperProvider,
      Provider<OrderCustomerNameHelper> customerNameHelperProvider,
      Provider<Boolean> cellRedesignEnabledProvider) {
    // Only stores the providers; the helpers are obtained later, each time get is called.
    return new OrderListFactory_Factory(stringResolverProvider, orderDateHelperProvider, purchaseTypeHelperProvider, orderListProductBubbleHelperProvider, customerNameHelperProvider, cellRedesignEnabledProvider);
  }

  public static OrderListFactory newInstance(StringResolver stringResolver,
      OrderDateHelper orderDateHelper, PurchaseTypeHelper purchaseTypeHelper,
      OrderListProductBubbleHelper orderListProductBubbleHelper,
      OrderCustomerNameHelper customerNameHelper, boolean cellRedesignEnabled) {
    return new OrderListFactory(stringResolver, orderDateHelper, purchaseTypeHelper, orderListProductBubbleHelper, customerNameHelper, cellRedesignEnabled);
  }
}
