/*
 * Dagger factory for OrderNoteRepository that holds providers for the note DAO, the order API
 * client and the auth store. get() resolves all three providers on each call and passes them to
 * newInstance, which calls the repository constructor directly. create() builds the factory
 * itself. Whether repeated get() calls share one repository is decided by the component that uses
 * this factory, since the repository class is marked @Singleton.
 */
package com.lorroza.android.commerce.business.order;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.db.dao.order.OrderNoteDao;
import com.lorroza.android.commerce.external.api.order.OrderApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderNoteRepository_Factory implements Factory<OrderNoteRepository> {
  private final Provider<OrderNoteDao> orderNoteDaoProvider;

  private final Provider<OrderApiClient> orderApiClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  public OrderNoteRepository_Factory(Provider<OrderNoteDao> orderNoteDaoProvider,
      Provider<OrderApiClient> orderApiClientProvider, Provider<AuthStore> authStoreProvider) {
    this.orderNoteDaoProvider = orderNoteDaoProvider;
    this.orderApiClientProvider = orderApiClientProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public OrderNoteRepository get() {
    // The providers are resolved in the same order as the repository constructor's parameters.
    return newInstance(orderNoteDaoProvider.get(), orderApiClientProvider.get(), authStoreProvider.get());
  }

  public static OrderNoteRepository_Factory create(Provider<OrderNoteDao> orderNoteDaoProvider,
      Provider<OrderApiClient> orderApiClientProvider, Provider<AuthStore> authStoreProvider) {
    return new OrderNoteRepository_Factory(orderNoteDaoProvider, orderApiClientProvider, authStoreProvider);
  }

  public static OrderNoteRepository newInstance(OrderNoteDao orderNoteDao,
      OrderApiClient orderApiClient, AuthStore authStore) {
    return new OrderNoteRepository(orderNoteDao, orderApiClient, authStore);
  }
}
