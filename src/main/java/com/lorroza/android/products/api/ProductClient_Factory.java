/*
 * Builds ProductClient from a SquarespaceClient and a Logger.Factory. create keeps both providers
 * unresolved, and get resolves them on every call and passes them to the ProductClient constructor
 * through newInstance, so each get yields a separate client object that holds whatever
 * SquarespaceClient the provider returns.
 */
package com.lorroza.android.products.api;

import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductClient_Factory implements Factory<ProductClient> {
  private final Provider<SquarespaceClient> clientProvider;

  /**
   * Holds a provider of the logger's nested Factory type, not of a Logger; ProductClient receives
   * that factory.
   */
  private final Provider<Logger.Factory> loggerFactoryProvider;

  public ProductClient_Factory(Provider<SquarespaceClient> clientProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.clientProvider = clientProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductClient get() {
    return newInstance(clientProvider.get(), loggerFactoryProvider.get());
  }

  public static ProductClient_Factory create(Provider<SquarespaceClient> clientProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ProductClient_Factory(clientProvider, loggerFactoryProvider);
  }

  public static ProductClient newInstance(SquarespaceClient client,
      Logger.Factory loggerFactory) {
    return new ProductClient(client, loggerFactory);
  }
}
