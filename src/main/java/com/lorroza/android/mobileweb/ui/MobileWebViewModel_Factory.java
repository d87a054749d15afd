/*
 * Builds MobileWebViewModel instances from a user store, a product event logger and an editor
 * request interceptor. get pulls one value from each of the three providers per call and passes
 * them, in that order, to newInstance. newInstance invokes the constructor, so every get yields a
 * new view model. newInstance is public and static, so a caller already holding the values can
 * construct one without providers.
 */
package com.lorroza.android.mobileweb.ui;

import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.mobileweb.network.MobileWebEditorRequestInterceptor;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileWebViewModel_Factory implements Factory<MobileWebViewModel> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<MobileWebEditorRequestInterceptor> requestInterceptorProvider;

  /**
   * Providers are stored unevaluated; nothing is fetched until get runs.
   */
  public MobileWebViewModel_Factory(Provider<UserStore> userStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<MobileWebEditorRequestInterceptor> requestInterceptorProvider) {
    this.userStoreProvider = userStoreProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public MobileWebViewModel get() {
    return newInstance(userStoreProvider.get(), productEventLoggerProvider.get(), requestInterceptorProvider.get());
  }

  /**
   * Static counterpart of the constructor that performs no extra work.
   */
  public static MobileWebViewModel_Factory create(Provider<UserStore> userStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<MobileWebEditorRequestInterceptor> requestInterceptorProvider) {
    return new MobileWebViewModel_Factory(userStoreProvider, productEventLoggerProvider, requestInterceptorProvider);
  }

  public static MobileWebViewModel newInstance(UserStore userStore,
      ProductEventLogger productEventLogger,
      MobileWebEditorRequestInterceptor requestInterceptor) {
    return new MobileWebViewModel(userStore, productEventLogger, requestInterceptor);
  }
}
