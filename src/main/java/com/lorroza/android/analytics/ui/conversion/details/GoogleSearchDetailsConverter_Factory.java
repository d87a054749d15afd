/*
 * Supplies GoogleSearchDetailsConverter objects through Dagger's Factory interface. The
 * constructor stores three providers, and each get() call takes one value from every provider and
 * passes them to newInstance, which calls the converter's constructor. create is a static
 * alternative to the constructor. newInstance builds a converter straight from ready values
 * without using any provider.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchDetailsConverter_Factory implements Factory<GoogleSearchDetailsConverter> {
  private final Provider<GoogleSearchConversionsUtils> sharedConverterProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public GoogleSearchDetailsConverter_Factory(
      Provider<GoogleSearchConversionsUtils> sharedConverterProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<StringResolver> stringResolverProvider) {
    this.sharedConverterProvider = sharedConverterProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Each call asks all three providers again and builds a new converter, so nothing is cached
   * here. Whether the dependencies are shared between converters depends only on what the
   * providers return.
   */
  @Override
  public GoogleSearchDetailsConverter get() {
    return newInstance(sharedConverterProvider.get(), metricHelperProvider.get(), stringResolverProvider.get());
  }

  public static GoogleSearchDetailsConverter_Factory create(
      Provider<GoogleSearchConversionsUtils> sharedConverterProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<StringResolver> stringResolverProvider) {
    return new GoogleSearchDetailsConverter_Factory(sharedConverterProvider, metricHelperProvider, stringResolverProvider);
  }

  /**
   * Arguments go to the converter's constructor in this order: shared converter, metric helper,
   * string resolver.
   */
  public static GoogleSearchDetailsConverter newInstance(
      GoogleSearchConversionsUtils sharedConverter, MetricHelper metricHelper, StringResolver stringResolver) {
    return new GoogleSearchDetailsConverter(sharedConverter, metricHelper, stringResolver);
  }
}
