/*
 * Supplies TrafficSourcesCardConverter instances to Dagger. The factory holds providers for
 * MetricHelper and the settings repository. Each get() takes one value from each provider and
 * passes them to a new converter, so no instance survives between calls.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesCardConverter_Factory implements Factory<TrafficSourcesCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public TrafficSourcesCardConverter_Factory(Provider<MetricHelper> metricHelperProvider,
                                             Provider<SettingsRepository> settingsRepositoryProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TrafficSourcesCardConverter get() {
    // Metric helper first, settings repository second, as in the constructor.
    return newInstance(metricHelperProvider.get(), settingsRepositoryProvider.get());
  }

  public static TrafficSourcesCardConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Captures both providers without resolving either.
    return new TrafficSourcesCardConverter_Factory(metricHelperProvider, settingsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static TrafficSourcesCardConverter newInstance(MetricHelper metricHelper,
      SettingsRepository settingsRepository) {
    return new TrafficSourcesCardConverter(metricHelper, settingsRepository);
  }
}
