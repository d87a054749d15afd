/*
 * Supplies UnsavedChangesWorkerFactory instances to Dagger. It hands over the AuthStore and
 * ProductEventLogger providers themselves rather than resolved objects, so the built factory
 * decides when, and how often, to fetch those dependencies.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges;

import com.lorroza.android.auth.AuthStore;
import com.lorroza.android.squarespaceapp.business.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsavedChangesWorkerFactory_Factory implements Factory<UnsavedChangesWorkerFactory> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public UnsavedChangesWorkerFactory_Factory(Provider<AuthStore> authStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.authStoreProvider = authStoreProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  /**
   * Each call builds a fresh UnsavedChangesWorkerFactory. No instance is cached here, and neither
   * provider is invoked at this point.
   */
  @Override
  public UnsavedChangesWorkerFactory get() {
    return newInstance(authStoreProvider, productEventLoggerProvider);
  }

  public static UnsavedChangesWorkerFactory_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new UnsavedChangesWorkerFactory_Factory(authStoreProvider, productEventLoggerProvider);
  }

  /**
   * Static so that callers holding their own providers can build the worker factory without
   * creating this wrapper.
   */
  public static UnsavedChangesWorkerFactory newInstance(Provider<AuthStore> authStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new UnsavedChangesWorkerFactory(authStoreProvider, productEventLoggerProvider);
  }
}
