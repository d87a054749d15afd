/*
 * Builds SelectProductTypeViewModel for Dagger from providers for the event logger and the
 * tracking type mapper. get resolves both providers on every call and passes the values to
 * newInstance, so each call returns a new view model. create only stores the providers.
 */
package com.lorroza.android.inventory.legacy.product.create.selecttype;

import com.lorroza.android.inventory.tracking.TrackingProductTypeMapper;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectProductTypeViewModel_Factory implements Factory<SelectProductTypeViewModel> {
  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  private final Provider<TrackingProductTypeMapper> trackingProductTypeMapperProvider;

  public SelectProductTypeViewModel_Factory(
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<TrackingProductTypeMapper> trackingProductTypeMapperProvider) {
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
    this.trackingProductTypeMapperProvider = trackingProductTypeMapperProvider;
  }

  @Override
  public SelectProductTypeViewModel get() {
    // Resolving here rather than in the constructor lets each provider decide whether it returns a
    // shared or a fresh instance.
    return newInstance(commerceProductEventLoggerProvider.get(), trackingProductTypeMapperProvider.get());
  }

  public static SelectProductTypeViewModel_Factory create(
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<TrackingProductTypeMapper> trackingProductTypeMapperProvider) {
    return new SelectProductTypeViewModel_Factory(commerceProductEventLoggerProvider, trackingProductTypeMapperProvider);
  }

  /**
   * Arguments go to the constructor in order, event logger first and then the type mapper.
   */
  public static SelectProductTypeViewModel newInstance(
      CommerceProductEventLogger commerceProductEventLogger,
      TrackingProductTypeMapper trackingProductTypeMapper) {
    return new SelectProductTypeViewModel(commerceProductEventLogger, trackingProductTypeMapper);
  }
}
