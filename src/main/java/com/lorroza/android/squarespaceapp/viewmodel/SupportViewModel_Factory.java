/*
 * Builds SupportViewModel instances for Dagger from two logger providers. The constructor and
 * create() only store the providers, and nothing is resolved until get(). Each get() asks both
 * providers for a value and passes them through newInstance() to the view model constructor, so
 * each call yields a new view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public SupportViewModel_Factory(Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public SupportViewModel get() {
    // Whether the two loggers are new or shared across calls depends on the scope of the bindings
    // behind the providers, not on this factory.
    return newInstance(eventLoggerProvider.get(), productEventLoggerProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new SupportViewModel_Factory(eventLoggerProvider, productEventLoggerProvider);
  }

  public static SupportViewModel newInstance(LegacyEventLogger eventLogger,
      ProductEventLogger productEventLogger) {
    return new SupportViewModel(eventLogger, productEventLogger);
  }
}
