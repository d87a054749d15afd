/*
 * Supplies ButtonConversionsDetailsConverter instances through Dagger's Factory interface. The
 * three stored providers cover the metric helper, the string resolver and the shared
 * button-conversions converter. The get method draws one value from each and forwards them to
 * newInstance, which invokes the converter constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsDetailsConverter_Factory implements Factory<ButtonConversionsDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Delivers the ButtonConversionsSharedConverter that becomes the converter's third constructor
   * argument.
   */
  private final Provider<ButtonConversionsSharedConverter> sharedConverterProvider;

  public ButtonConversionsDetailsConverter_Factory(
      Provider<MetricHelper> metricHelperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ButtonConversionsSharedConverter> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public ButtonConversionsDetailsConverter get() {
    // Providers are read on every call in the order metric helper, string resolver, shared
    // converter, and a new converter is built each time.
    return newInstance(metricHelperProvider.get(), stringResolverProvider.get(), sharedConverterProvider.get());
  }

  public static ButtonConversionsDetailsConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ButtonConversionsSharedConverter> sharedConverterProvider) {
    return new ButtonConversionsDetailsConverter_Factory(metricHelperProvider, stringResolverProvider, sharedConverterProvider);
  }

  /**
   * Lets callers holding concrete dependencies construct the converter without any Provider
   * wrappers.
   */
  public static ButtonConversionsDetailsConverter newInstance(MetricHelper metricHelper, StringResolver stringResolver, ButtonConversionsSharedConverter sharedConverter) {
    return new ButtonConversionsDetailsConverter(metricHelper, stringResolver, sharedConverter);
  }
}
