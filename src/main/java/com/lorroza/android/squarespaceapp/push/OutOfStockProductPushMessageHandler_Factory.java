/*
 * Builds OutOfStockProductPushMessageHandler instances for the Dagger graph from six providers:
 * context, preference accessor, product repository, notification manager, request-code counter and
 * auth store. create() stores them, get() resolves each one and forwards it to newInstance, and
 * newInstance calls the handler constructor. Its dependency list is identical to the low-stock
 * factory's, so both handlers are built from the same bindings.
 */
package com.lorroza.android.squarespaceapp.push;

import android.app.NotificationManager;
import android.content.Context;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.push.RequestCodeCounter;
import com.lorroza.android.products.repo.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutOfStockProductPushMessageHandler_Factory implements Factory<OutOfStockProductPushMessageHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<RequestCodeCounter> requestCodeCounterProvider;

  private final Provider<AuthStore> authStoreProvider;

  public OutOfStockProductPushMessageHandler_Factory(Provider<Context> contextProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<RequestCodeCounter> requestCodeCounterProvider,
      Provider<AuthStore> authStoreProvider) {
    this.contextProvider = contextProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.requestCodeCounterProvider = requestCodeCounterProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public OutOfStockProductPushMessageHandler get() {
    // All six providers are resolved freshly on each call, in constructor order. Reuse of one
    // handler comes only from scoping applied outside this factory.
    return newInstance(contextProvider.get(), preferenceAccessorProvider.get(), productRepositoryProvider.get(), notificationManagerProvider.get(), requestCodeCounterProvider.get(), authStoreProvider.get());
  }

  public static OutOfStockProductPushMessageHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<RequestCodeCounter> requestCodeCounterProvider,
      Provider<AuthStore> authStoreProvider) {
    // Arguments are positional and must keep the constructor's parameter order.
    return new OutOfStockProductPushMessageHandler_Factory(contextProvider, preferenceAccessorProvider, productRepositoryProvider, notificationManagerProvider, requestCodeCounterProvider, authStoreProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build a handler without providers. That
   * route does not pass through any scoping applied in the graph.
   */
  public static OutOfStockProductPushMessageHandler newInstance(Context context,
      PreferenceAccessor preferenceAccessor, ProductRepository productRepository,
      NotificationManager notificationManager, RequestCodeCounter requestCodeCounter,
      AuthStore authStore) {
    return new OutOfStockProductPushMessageHandler(context, preferenceAccessor, productRepository, notificationManager, requestCodeCounter, authStore);
  }
}
