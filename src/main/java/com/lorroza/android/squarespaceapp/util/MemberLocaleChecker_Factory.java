/*
 * Wires MemberLocaleChecker to three collaborators: an AlertConverter, a CurrentLocaleProvider and
 * a ProductEventLogger. create() keeps one provider for each, and get() resolves all three to
 * build a new checker. newInstance() does the same from values already in hand.
 */
package com.lorroza.android.squarespaceapp.util;

import com.lorroza.android.localization.CurrentLocaleProvider;
import com.lorroza.android.squarespaceapp.conversion.AlertConverter;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberLocaleChecker_Factory implements Factory<MemberLocaleChecker> {
  private final Provider<AlertConverter> alertConverterProvider;

  private final Provider<CurrentLocaleProvider> currentLocaleProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  public MemberLocaleChecker_Factory(Provider<AlertConverter> alertConverterProvider,
      Provider<CurrentLocaleProvider> currentLocaleProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.alertConverterProvider = alertConverterProvider;
    this.currentLocaleProvider = currentLocaleProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public MemberLocaleChecker get() {
    // The arguments resolve left to right: converter first, then locale provider, then logger,
    // matching the constructor's parameter order. A provider that throws halts construction before
    // the remaining providers are asked.
    return new MemberLocaleChecker(alertConverterProvider.get(), currentLocaleProvider.get(), productEventLoggerProvider.get());
  }

  /**
   * The parameter order here must match the constructor above, because callers pass the providers
   * by position.
   */
  public static MemberLocaleChecker_Factory create(Provider<AlertConverter> alertConverterProvider,
      Provider<CurrentLocaleProvider> currentLocaleProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new MemberLocaleChecker_Factory(alertConverterProvider, currentLocaleProvider, productEventLoggerProvider);
  }

  public static MemberLocaleChecker newInstance(AlertConverter alertConverter,
      CurrentLocaleProvider currentLocaleProvider, ProductEventLogger productEventLogger) {
    return new MemberLocaleChecker(alertConverter, currentLocaleProvider, productEventLogger);
  }
}
