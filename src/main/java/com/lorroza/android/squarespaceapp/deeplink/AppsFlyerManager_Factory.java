/*
 * Builds AppsFlyerManager objects for Dagger from three providers: one for the AppsFlyer library,
 * one for a coroutine scope and one for a product event logger. create and the constructor only
 * store the providers. Each get then asks every provider for a value and passes the three to
 * newInstance, so each call builds a new manager. newInstance can also be called directly when the
 * dependencies are already in hand.
 */
package com.lorroza.android.squarespaceapp.deeplink;

import com.appsflyer.AppsFlyerLib;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppsFlyerManager_Factory implements Factory<AppsFlyerManager> {
  private final Provider<AppsFlyerLib> appsFlyerProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public AppsFlyerManager_Factory(Provider<AppsFlyerLib> appsFlyerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.appsFlyerProvider = appsFlyerProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public AppsFlyerManager get() {
    // Providers are read in constructor parameter order: library, scope, logger.
    return newInstance(appsFlyerProvider.get(), externalScopeProvider.get(), productEventLoggerProvider.get());
  }

  public static AppsFlyerManager_Factory create(Provider<AppsFlyerLib> appsFlyerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new AppsFlyerManager_Factory(appsFlyerProvider, externalScopeProvider, productEventLoggerProvider);
  }

  public static AppsFlyerManager newInstance(AppsFlyerLib appsFlyer, CoroutineScope externalScope,
      ProductEventLogger productEventLogger) {
    return new AppsFlyerManager(appsFlyer, externalScope, productEventLogger);
  }
}
