/*
 * Produces a ProductsClient for injection from a Retrofitter. get() resolves the Retrofitter
 * provider and hands it to the static providesProductsClient, which forwards to
 * ExternalModule.INSTANCE. No result is kept, so each get() call reaches the module again.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesProductsClientFactory implements Factory<ProductsClient> {
  private final Provider<Retrofitter> retrofitterProvider;

  public ExternalModule_ProvidesProductsClientFactory(Provider<Retrofitter> retrofitterProvider) {
    this.retrofitterProvider = retrofitterProvider;
  }

  @Override
  public ProductsClient get() {  
    // The provider is queried on every call, so the Retrofitter used is whatever that provider
    // currently yields.
    return providesProductsClient(retrofitterProvider.get());
  }

  public static ExternalModule_ProvidesProductsClientFactory create(Provider<Retrofitter> retrofitterProvider) {  
    return new ExternalModule_ProvidesProductsClientFactory(retrofitterProvider);
  }


  public static ProductsClient providesProductsClient(
      Retrofitter retrofitter) {  
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesProductsClient(retrofitter));
  }
}
