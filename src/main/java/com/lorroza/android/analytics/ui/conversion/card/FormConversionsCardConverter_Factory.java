/*
 * Supplies FormConversionsCardConverter instances to Dagger. The factory holds one provider for
 * MetricHelper and one for the shared form-conversions converter. Each get() resolves both
 * providers and builds a new card converter, so nothing is kept between calls.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsCardConverter_Factory implements Factory<FormConversionsCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<FormConversionsSharedConverter> sharedConverterProvider;

  public FormConversionsCardConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<FormConversionsSharedConverter> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public FormConversionsCardConverter get() {
    // Both providers are called on every get(), in constructor order: metric helper, then shared
    // converter.
    return newInstance(metricHelperProvider.get(), sharedConverterProvider.get());
  }

  public static FormConversionsCardConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<FormConversionsSharedConverter> sharedConverterProvider) {
    // Captures the providers only, without calling them.
    return new FormConversionsCardConverter_Factory(metricHelperProvider, sharedConverterProvider);
  }

  /**
   * Builds the card converter from dependencies the caller has already resolved.
   */
  public static FormConversionsCardConverter newInstance(MetricHelper metricHelper,
      FormConversionsSharedConverter sharedConverter) {
    return new FormConversionsCardConverter(metricHelper, sharedConverter);
  }
}
