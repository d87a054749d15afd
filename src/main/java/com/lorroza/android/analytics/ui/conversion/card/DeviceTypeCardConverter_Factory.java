/*
 * Supplies DeviceTypeCardConverter instances to Dagger. The factory holds providers for
 * MetricHelper and the settings repository. Each get() takes one value from each provider and
 * constructs a new converter, so instances are never reused by this factory.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeCardConverter_Factory implements Factory<DeviceTypeCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DeviceTypeCardConverter_Factory(Provider<MetricHelper> metricHelperProvider,
                                         Provider<SettingsRepository> settingsRepositoryProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DeviceTypeCardConverter get() {
    // Metric helper comes first and settings repository second, matching newInstance and the
    // constructor.
    return newInstance(metricHelperProvider.get(), settingsRepositoryProvider.get());
  }

  public static DeviceTypeCardConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Stores the providers without resolving them.
    return new DeviceTypeCardConverter_Factory(metricHelperProvider, settingsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static DeviceTypeCardConverter newInstance(MetricHelper metricHelper,
      SettingsRepository settingsRepository) {
    return new DeviceTypeCardConverter(metricHelper, settingsRepository);
  }
}
