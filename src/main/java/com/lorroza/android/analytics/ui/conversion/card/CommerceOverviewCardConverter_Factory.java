/*
 * Supplies CommerceOverviewCardConverter instances to Dagger. The factory holds providers for the
 * settings repository and the line chart helper. On each get() it pulls one value from each
 * provider and builds a new converter, so no converter is cached here and both dependencies are
 * resolved at call time.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewCardConverter_Factory implements Factory<CommerceOverviewCardConverter> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LineChartConversionUtils> lineChartConversionUtilsProvider;

  public CommerceOverviewCardConverter_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
                                               Provider<LineChartConversionUtils> lineChartConversionUtilsProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.lineChartConversionUtilsProvider = lineChartConversionUtilsProvider;
  }

  @Override
  public CommerceOverviewCardConverter get() {
    // Arguments follow the constructor order: settings repository, then line chart helper.
    return newInstance(settingsRepositoryProvider.get(), lineChartConversionUtilsProvider.get());
  }

  public static CommerceOverviewCardConverter_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider) {
    // Wraps the two providers without calling either one.
    return new CommerceOverviewCardConverter_Factory(settingsRepositoryProvider, lineChartConversionUtilsProvider);
  }

  /**
   * Builds a converter directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static CommerceOverviewCardConverter newInstance(SettingsRepository settingsRepository,
      LineChartConversionUtils lineChartConversionUtils) {
    return new CommerceOverviewCardConverter(settingsRepository, lineChartConversionUtils);
  }
}
