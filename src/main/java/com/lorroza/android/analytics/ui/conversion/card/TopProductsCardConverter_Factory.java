/*
 * Supplies TopProductsCardConverter instances to Dagger. The factory holds providers for
 * MetricHelper and the settings repository. Each get() resolves both providers and constructs a
 * new converter, so this factory never reuses an instance.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopProductsCardConverter_Factory implements Factory<TopProductsCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public TopProductsCardConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TopProductsCardConverter get() {
    // Argument order matches the constructor: metric helper first, then settings repository.
    return newInstance(metricHelperProvider.get(), settingsRepositoryProvider.get());
  }

  public static TopProductsCardConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Stores the providers and resolves nothing until get().
    return new TopProductsCardConverter_Factory(metricHelperProvider, settingsRepositoryProvider);
  }

  /**
   * Direct construction for callers that already have both dependencies.
   */
  public static TopProductsCardConverter newInstance(MetricHelper metricHelper,
      SettingsRepository settingRepository) {
    return new TopProductsCardConverter(metricHelper, settingRepository);
  }
}
