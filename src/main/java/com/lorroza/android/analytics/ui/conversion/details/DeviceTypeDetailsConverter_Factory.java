/*
 * Supplies DeviceTypeDetailsConverter instances through Dagger's Factory interface. Providers for
 * the metric helper, settings repository and string resolver are stored at construction or by
 * create. The get method draws one value from each and hands them to newInstance, which calls the
 * converter constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeDetailsConverter_Factory implements Factory<DeviceTypeDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public DeviceTypeDetailsConverter_Factory(
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public DeviceTypeDetailsConverter get() {
    // Each call queries all three providers in that order and builds a new converter, so nothing
    // is reused between calls.
    return newInstance(metricHelperProvider.get(), settingsRepositoryProvider.get(), stringResolverProvider.get());
  }

  /**
   * Only stores the providers; none is queried until get is called.
   */
  public static DeviceTypeDetailsConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new DeviceTypeDetailsConverter_Factory(metricHelperProvider, settingsRepositoryProvider, stringResolverProvider);
  }

  /**
   * For callers that already hold the dependencies and need no provider indirection.
   */
  public static DeviceTypeDetailsConverter newInstance(MetricHelper metricHelper, SettingsRepository settingsRepository, StringResolver stringResolver) {
    return new DeviceTypeDetailsConverter(metricHelper, settingsRepository, stringResolver);
  }
}
