/*
 * Supplies FormConversionsDetailsConverter instances through Dagger's Factory interface. It keeps
 * providers for the metric helper, string resolver and shared form-conversions converter. The get
 * method takes one value from each and forwards them to newInstance, which invokes the converter
 * constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsDetailsConverter_Factory implements Factory<FormConversionsDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Delivers the FormConversionsSharedConverter that becomes the converter's third constructor
   * argument.
   */
  private final Provider<FormConversionsSharedConverter> sharedConverterProvider;

  public FormConversionsDetailsConverter_Factory(
      Provider<MetricHelper> metricHelperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<FormConversionsSharedConverter> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public FormConversionsDetailsConverter get() {
    // Providers are read in constructor parameter order on every call, so each get returns a new
    // converter.
    return newInstance(metricHelperProvider.get(), stringResolverProvider.get(), sharedConverterProvider.get());
  }

  /**
   * Stores the providers without querying them.
   */
  public static FormConversionsDetailsConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<FormConversionsSharedConverter> sharedConverterProvider) {
    return new FormConversionsDetailsConverter_Factory(metricHelperProvider, stringResolverProvider, sharedConverterProvider);
  }

  /**
   * Builds the converter directly from dependencies the caller already holds.
   */
  public static FormConversionsDetailsConverter newInstance(MetricHelper metricHelper, StringResolver stringResolver, FormConversionsSharedConverter sharedConverter) {
    return new FormConversionsDetailsConverter(metricHelper, stringResolver, sharedConverter);
  }
}
