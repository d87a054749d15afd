/*
 * Dagger factory for OrderUpdater: it holds providers for the auth store, the crudder, the API
 * client and the repository. These are resolved only when get() builds the updater, not when the
 * factory is constructed.
 */
package com.lorroza.android.commerce.business.order;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.order.OrderApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderUpdater_Factory implements Factory<OrderUpdater> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<OrderCrudder> orderCrudderProvider;

  private final Provider<OrderApiClient> clientProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderUpdater_Factory(Provider<AuthStore> authStoreProvider,
      Provider<OrderCrudder> orderCrudderProvider, Provider<OrderApiClient> clientProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.authStoreProvider = authStoreProvider;
    this.orderCrudderProvider = orderCrudderProvider;
    this.clientProvider = clientProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderUpdater get() {
    // All four providers are resolved on each call, in the constructor's positional order, with
    // the auth store first.
    return newInstance(authStoreProvider.get(), orderCrudderProvider.get(), clientProvider.get(), orderRepositoryProvider.get());
  }

  public static OrderUpdater_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<OrderCrudder> orderCrudderProvider, Provider<OrderApiClient> clientProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // Equivalent to calling the constructor; it keeps the same argument order as get() and
    // newInstance().
    return new OrderUpdater_Factory(authStoreProvider, orderCrudderProvider, clientProvider, orderRepositoryProvider);
  }

  /**
   * Builds the updater from already resolved dependencies without touching any provider.
   */
  public static OrderUpdater newInstance(AuthStore authStore, OrderCrudder orderCrudder,
      OrderApiClient client, OrderRepository orderRepository) {
    return new OrderUpdater(authStore, orderCrudder, client, orderRepository);
  }
}
