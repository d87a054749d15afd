/*
 * Dagger factory for OrderRepository: it stores seven providers and builds the repository from
 * them. It supplies the order crudder, the image DAO, the pagination calculator, both API clients,
 * the preferences and the auth store. Nothing is resolved when the factory is constructed; each
 * provider is asked for its value only when get() runs. That means a factory can be created before
 * its dependencies are ready, as long as they are ready by the first get().
 */
package com.lorroza.android.commerce.business.order;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.inventory.ProductApiClient;
import com.lorroza.android.commerce.external.api.order.OrderApiClient;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.products.entity.ProductImageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderCrudder> orderCrudderProvider;

  private final Provider<ProductImageDao> productImageDaoProvider;

  private final Provider<OrderPaginationTypeCalculator> orderPaginationTypeCalculatorProvider;

  private final Provider<OrderApiClient> orderApiClientProvider;

  private final Provider<ProductApiClient> productApiClientProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * Only stores the providers; argument order matches the fields and must stay in step with
   * create() and newInstance().
   */
  public OrderRepository_Factory(Provider<OrderCrudder> orderCrudderProvider,
      Provider<ProductImageDao> productImageDaoProvider,
      Provider<OrderPaginationTypeCalculator> orderPaginationTypeCalculatorProvider,
      Provider<OrderApiClient> orderApiClientProvider,
      Provider<ProductApiClient> productApiClientProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<AuthStore> authStoreProvider) {
    this.orderCrudderProvider = orderCrudderProvider;
    this.productImageDaoProvider = productImageDaoProvider;
    this.orderPaginationTypeCalculatorProvider = orderPaginationTypeCalculatorProvider;
    this.orderApiClientProvider = orderApiClientProvider;
    this.productApiClientProvider = productApiClientProvider;
    this.prefsProvider = prefsProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public OrderRepository get() {
    // Resolves all seven providers on each call and passes them in the exact positional order of
    // the OrderRepository constructor. Reordering a parameter there requires reordering it here.
    return newInstance(orderCrudderProvider.get(), productImageDaoProvider.get(), orderPaginationTypeCalculatorProvider.get(), orderApiClientProvider.get(), productApiClientProvider.get(), prefsProvider.get(), authStoreProvider.get());
  }

  /**
   * Static entry point that wraps the same seven providers; it is equivalent to calling the
   * constructor.
   */
  public static OrderRepository_Factory create(Provider<OrderCrudder> orderCrudderProvider,
      Provider<ProductImageDao> productImageDaoProvider,
      Provider<OrderPaginationTypeCalculator> orderPaginationTypeCalculatorProvider,
      Provider<OrderApiClient> orderApiClientProvider,
      Provider<ProductApiClient> productApiClientProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<AuthStore> authStoreProvider) {
    return new OrderRepository_Factory(orderCrudderProvider, productImageDaoProvider, orderPaginationTypeCalculatorProvider, orderApiClientProvider, productApiClientProvider, prefsProvider, authStoreProvider);
  }

  /**
   * Builds the repository directly from already resolved dependencies, bypassing the providers;
   * tests or other factories can use it.
   */
  public static OrderRepository newInstance(OrderCrudder orderCrudder,
      ProductImageDao productImageDao,
      OrderPaginationTypeCalculator orderPaginationTypeCalculator, OrderApiClient orderApiClient,
      ProductApiClient productApiClient, PreferenceAccessor prefs, AuthStore authStore) {
    return new OrderRepository(orderCrudder, productImageDao, orderPaginationTypeCalculator, orderApiClient, productApiClient, prefs, authStore);
  }
}
