/*
 * Supplies TopProductsDetailsConverter objects through Dagger's Factory interface. It keeps
 * providers for the metric helper, settings repository and string resolver. get() resolves each
 * one and passes the values through newInstance to the converter's constructor. create offers the
 * same construction as a static call.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopProductsDetailsConverter_Factory implements Factory<TopProductsDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public TopProductsDetailsConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * A new converter is built on every call, and all three providers are asked again each time.
   */
  @Override
  public TopProductsDetailsConverter get() {
    return newInstance(metricHelperProvider.get(), settingsRepositoryProvider.get(), stringResolverProvider.get());
  }

  public static TopProductsDetailsConverter_Factory create(Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new TopProductsDetailsConverter_Factory(metricHelperProvider, settingsRepositoryProvider, stringResolverProvider);
  }

  /**
   * The argument order is metric helper, settings repository, string resolver, matching the
   * converter's constructor. All three types differ, so a reordering mistake shows up as a compile
   * error.
   */
  public static TopProductsDetailsConverter newInstance(MetricHelper metricHelper,
      SettingsRepository settingsRepository, StringResolver stringResolver) {
    return new TopProductsDetailsConverter(metricHelper, settingsRepository, stringResolver);
  }
}
