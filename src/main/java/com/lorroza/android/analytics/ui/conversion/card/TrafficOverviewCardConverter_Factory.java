/*
 * Supplies TrafficOverviewCardConverter instances to Dagger. The factory keeps providers for a
 * StringResolver, the settings repository and the line chart helper. On each get() it takes one
 * value from each provider, in constructor order, and builds a new converter. Nothing is cached,
 * so the resolver, repository and helper are all obtained again on every call.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewCardConverter_Factory implements Factory<TrafficOverviewCardConverter> {
  /**
   * Provides the string resolver, which is passed as the first constructor argument.
   */
  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Provides the settings repository, which is passed as the second constructor argument.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Provides the line chart helper, which is passed as the third constructor argument.
   */
  private final Provider<LineChartConversionUtils> lineChartConversionUtilsProvider;

  public TrafficOverviewCardConverter_Factory(Provider<StringResolver> stringResolverProvider,
                                              Provider<SettingsRepository> settingsRepositoryProvider,
                                              Provider<LineChartConversionUtils> lineChartConversionUtilsProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.lineChartConversionUtilsProvider = lineChartConversionUtilsProvider;
  }

  @Override
  public TrafficOverviewCardConverter get() {
    // Resolved left to right: string resolver, settings repository, line chart helper. This must
    // stay in step with the constructor's parameter order.
    return newInstance(stringResolverProvider.get(), settingsRepositoryProvider.get(),
        lineChartConversionUtilsProvider.get());
  }

  public static TrafficOverviewCardConverter_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LineChartConversionUtils> lineChartConversionUtilsProvider) {
    // Wraps the three providers without calling them.
    return new TrafficOverviewCardConverter_Factory(stringResolverProvider,
        settingsRepositoryProvider, lineChartConversionUtilsProvider);
  }

  /**
   * Builds a converter directly from resolved dependencies, bypassing the providers entirely.
   */
  public static TrafficOverviewCardConverter newInstance(StringResolver stringResolver,
      SettingsRepository settingsRepository, LineChartConversionUtils lineChartConversionUtils) {
    return new TrafficOverviewCardConverter(stringResolver, settingsRepository,
        lineChartConversionUtils);
  }
}
